/*
 * Binds item_policy_history, a LinearLayout root holding an HtmlTextView and a DotTextView. The
 * field names differ from the ids searched: contentText comes from id text and dotText from id
 * tv_prefix. bind looks up text first, then tv_prefix, and throws a NullPointerException naming
 * the first one missing. The inflate methods both inflate the layout and then pass it to bind.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.DotTextView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemPolicyHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HtmlTextView contentText;

  @NonNull
  public final DotTextView dotText;

  /**
   * Assigns without checks; bind is the path that ensures both children came from under
   * rootLayout.
   */
  public ItemPolicyHistoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull HtmlTextView contentText, @NonNull DotTextView dotText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.dotText = dotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPolicyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_policy_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This id is the app's R.id.text constant rather than a numeric literal. The lookup only
      // succeeds if the layout's view carries that same id value.
      id = R.id.text;
      HtmlTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The id searched is tv_prefix, not a name matching dotText, so renaming the field alone
      // does not change which view is found.
      id = R.id.tv_prefix;
      DotTextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a missing child is reported before a
      // wrong root type throws ClassCastException.
      return new ItemPolicyHistoryBinding((LinearLayout) rootView, contentText, dotText);
    }
    // Example: if text is present but tv_prefix is missing, id holds R.id.tv_prefix and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
