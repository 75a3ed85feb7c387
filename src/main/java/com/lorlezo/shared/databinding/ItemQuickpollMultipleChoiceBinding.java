/*
 * Binds the item_quickpoll_multiple_choice layout, whose root is a single CheckedTextView. The
 * binding exposes that view twice, as rootView and as checkedTextView. Both fields refer to the
 * same object, so changing the checked state or text through one shows through the other.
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

public final class ItemQuickpollMultipleChoiceBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  /**
   * Same instance as rootView; bind sets both from the one root.
   */
  @NonNull
  public final CheckedTextView checkedTextView;

  public ItemQuickpollMultipleChoiceBinding(@NonNull CheckedTextView rootView,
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
  public static ItemQuickpollMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quickpoll_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollMultipleChoiceBinding bind(@NonNull View rootView) {
    // Guards against a null root from callers that ignore the annotation, with a message that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the checked text view, so no child search is needed.
    CheckedTextView checkedTextView = (CheckedTextView) rootView;

    return new ItemQuickpollMultipleChoiceBinding((CheckedTextView) rootView, checkedTextView);
  }
}
