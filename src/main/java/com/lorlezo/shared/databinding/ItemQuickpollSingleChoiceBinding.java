/*
 * Binds the item_quickpoll_single_choice layout, whose root is one CheckedTextView. rootView and
 * checkedTextView hold the same object, so either can be used to set the text or the checked
 * state.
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

public final class ItemQuickpollSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  /**
   * Same instance as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final CheckedTextView checkedTextView;

  public ItemQuickpollSingleChoiceBinding(@NonNull CheckedTextView rootView,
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
  public static ItemQuickpollSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickpoll_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollSingleChoiceBinding bind(@NonNull View rootView) {
    // A null root from a caller that ignores the annotation fails here with a message naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in the layout, so it is cast directly rather than searched for.
    CheckedTextView checkedTextView = (CheckedTextView) rootView;

    return new ItemQuickpollSingleChoiceBinding((CheckedTextView) rootView, checkedTextView);
  }
}
