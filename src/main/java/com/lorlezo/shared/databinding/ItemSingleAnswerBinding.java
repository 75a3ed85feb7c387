/*
 * Binds the item_single_answer layout, whose root is one CheckedTextView. rootView and
 * checkedTextView are the same object, so the checked state and text can be set through either
 * field.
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

public final class ItemSingleAnswerBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  /**
   * Same instance as rootView; bind passes the one root for both.
   */
  @NonNull
  public final CheckedTextView checkedTextView;

  public ItemSingleAnswerBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedTextView) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleAnswerBinding bind(@NonNull View rootView) {
    // A null root from a caller ignoring the annotation fails here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the checked text view, so no child search is needed.
    CheckedTextView checkedTextView = (CheckedTextView) rootView;

    return new ItemSingleAnswerBinding((CheckedTextView) rootView, checkedTextView);
  }
}
