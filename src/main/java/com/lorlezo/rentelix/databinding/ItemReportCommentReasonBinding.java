/*
 * Binds item_report_comment_reason, whose whole tree is a single CheckedTextView, so bind just
 * wraps that view without any id lookups.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.rentelix.R;

public final class ItemReportCommentReasonBinding implements ViewBinding {
  /**
   * rootText and reasonText are the same CheckedTextView, both taken from the one rootView passed
   * to bind.
   */
  @NonNull
  public final CheckedTextView rootText;

  @NonNull
  public final CheckedTextView reasonText;

  public ItemReportCommentReasonBinding(@NonNull CheckedTextView rootText,
      @NonNull CheckedTextView reasonText) {
    this.rootText = rootText;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemReportCommentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCommentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_report_comment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCommentReasonBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this guard is the only null check, and its message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView reasonText = (CheckedTextView) rootView;

    return new ItemReportCommentReasonBinding((CheckedTextView) rootView, reasonText);
  }
}
