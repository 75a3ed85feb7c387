/*
 * Binds item_best_comment_marker, a layout whose whole tree is one RadiusTextView, so bind does no
 * child lookups and just wraps that single view.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.rentelix.R;

public final class ItemBestCommentMarkerBinding implements ViewBinding {
  /**
   * rootText and markerText both refer to the one RadiusTextView that bind receives as rootView.
   */
  @NonNull
  public final RadiusTextView rootText;

  @NonNull
  public final RadiusTextView markerText;

  public ItemBestCommentMarkerBinding(@NonNull RadiusTextView rootText,
      @NonNull RadiusTextView markerText) {
    this.rootText = rootText;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public RadiusTextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemBestCommentMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestCommentMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_best_comment_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestCommentMarkerBinding bind(@NonNull View rootView) {
    // This explicit guard takes the place of the id lookups other bindings do, and its message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RadiusTextView markerText = (RadiusTextView) rootView;

    return new ItemBestCommentMarkerBinding((RadiusTextView) rootView, markerText);
  }
}
