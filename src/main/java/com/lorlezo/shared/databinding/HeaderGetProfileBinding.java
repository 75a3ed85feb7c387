/*
 * Wraps a header view that has no child references, so bind only checks for null and stores the
 * view that getRoot returns.
 */
package com.lorlezo.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderGetProfileBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public HeaderGetProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGetProfileBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null argument is rejected here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderGetProfileBinding(rootView);
  }
}
