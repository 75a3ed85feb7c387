/*
 * Inflate expands the region stub detached and hands the root to bind, which casts it and then
 * requires the flag child; a failed lookup ends in a NullPointerException naming the flag's
 * resource id.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

/**
 * Binding for the region view stub. contentLayout is the root itself, and only the flag is looked
 * up.
 */
public final class ViewstubRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivFlag;

  public ViewstubRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivFlag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivFlag = ivFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; the explicit addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when iv_flag is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // Both the root and contentLayout arguments receive rootLayout, so any change made through
      // contentLayout is a change to rootView.
      return new ViewstubRegionBinding(rootLayout, rootLayout, ivFlag);
    }
    // Reached only when the flag is missing, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
