/*
 * Wraps the item_multiple_answer layout, whose root is a single CheckedTextView. answer and
 * rootView refer to that same view, so bind only null-checks and casts the root. No child lookup
 * is done.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.R;

public final class ItemMultipleAnswerBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView answer;

  /**
   * bind passes the same CheckedTextView for both arguments.
   */
  public ItemMultipleAnswerBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView answer) {
    this.rootView = rootView;
    this.answer = answer;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CheckedTextView root is what is returned; it is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleAnswerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with message rootView, since the @NonNull annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the answer view, so a root that is not a CheckedTextView throws
    // ClassCastException.
    CheckedTextView answer = (CheckedTextView) rootView;

    return new ItemMultipleAnswerBinding((CheckedTextView) rootView, answer);
  }
}
