/*
 * Wraps the item_grid_number layout, whose root is a single TextView. The field number and
 * rootView refer to that same view, so bind only null-checks and casts the root. There is no
 * search for children.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.R;

public final class ItemGridNumberBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView number;

  /**
   * bind passes the same TextView for both arguments.
   */
  public ItemGridNumberBinding(@NonNull TextView rootView, @NonNull TextView number) {
    this.rootView = rootView;
    this.number = number;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root TextView itself because attachToRoot is false; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_grid_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridNumberBinding bind(@NonNull View rootView) {
    // Annotations do not enforce non-null at run time, so a null root is reported here by a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the number view; a root that is not a TextView throws
    // ClassCastException.
    TextView number = (TextView) rootView;

    return new ItemGridNumberBinding((TextView) rootView, number);
  }
}
