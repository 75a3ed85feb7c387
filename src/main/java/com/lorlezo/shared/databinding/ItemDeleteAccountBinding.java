/*
 * Binds the item_delete_account layout, whose root is itself a CheckedTextView with no children to
 * look up, so the text field and the root are the same view.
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

public final class ItemDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text;

  public ItemDeleteAccountBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens below when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteAccountBinding bind(@NonNull View rootView) {
    // No id lookup exists to catch a null root, so this explicit check throws instead. A root of
    // another type fails at the CheckedTextView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView text = (CheckedTextView) rootView;

    // Both fields get the same object, so a checked state or text set through text is the root's
    // own state.
    return new ItemDeleteAccountBinding((CheckedTextView) rootView, text);
  }
}
