/*
 * Wraps view_dotview, whose whole layout is one DotTextView, so the binding holds only that root.
 * bind does no child lookups; it checks for null and casts.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.DotTextView;

public final class ViewDotviewBinding implements ViewBinding {
  @NonNull
  public final DotTextView rootView;

  public ViewDotviewBinding(@NonNull DotTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DotTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dotview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotviewBinding bind(@NonNull View rootView) {
    // With no lookup to fail, this check alone gives a null root a clear NullPointerException
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DotTextView.
    return new ViewDotviewBinding((DotTextView) rootView);
  }
}
