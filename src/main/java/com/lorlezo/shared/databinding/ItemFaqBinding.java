/*
 * Wraps one inflated item_faq row: a LinearLayout root holding a prefix text view, a question text
 * view and an answer shown in a HyperTextView. inflate creates the view tree and hands it to bind,
 * which resolves the three children by ID in order. It throws a NullPointerException naming the
 * first ID it cannot find, so a binding is only ever built with all of them present.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.HyperTextView;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HyperTextView answer;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView question;

  /**
   * Stores the views without checking them; bind performs the lookups.
   */
  public ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull HyperTextView answer,
      @NonNull TextView prefix, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.prefix = prefix;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it rather than parent, then added by
    // hand only when requested; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // After a break, id still holds the ID that was searched last, which is the one that failed,
    // e.g. R.id.tv_prefix when the answer was found but the prefix was not.
    missingId: {
      id = R.id.tv_answer;
      HyperTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemFaqBinding((LinearLayout) rootView, answer, prefix, question);
    }
    // The resource name makes the error readable instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
