/*
 * Binds the login stub layout: inflate expands it and bind looks up the two icon ImageViews and
 * the HyperTextView in that order, then casts the root to LinearLayout. The first id that cannot
 * be found is reported by resource name in a NullPointerException, and no binding is returned.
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
import com.lorlezo.shared.widget.HyperTextView;

/**
 * Binding for the login view stub: Facebook icon, Google icon and agreement text in a LinearLayout
 * root.
 */
public final class ViewstubLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final HyperTextView tvTermsofuse;

  public ViewstubLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivGoogle, @NonNull HyperTextView tvTermsofuse) {
    this.rootView = rootView;
    this.ivFacebook = ivFacebook;
    this.ivGoogle = ivGoogle;
    this.tvTermsofuse = tvTermsofuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only provides layout params, and when attachToParent is
    // true the root is added explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.viewstub_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLoginBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; for example, if iv_google is absent, id equals R.id.iv_google
    // when the block is left and tv_termsofuse is never searched.
    int id;
    missingId: {
      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.tv_termsofuse;
      HyperTextView tvTermsofuse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsofuse == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found; any other root type
      // throws ClassCastException.
      return new ViewstubLoginBinding((LinearLayout) rootView, ivFacebook, ivGoogle, tvTermsofuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
