/*
 * Binds the signup stub layout in the same shape as the login stub: inflate expands it and bind
 * requires the two icon ImageViews and the HyperTextView under a LinearLayout root. Lookups stop
 * at the first missing id, which is named in a NullPointerException.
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
 * All four fields are final and set only by the constructor; bind is the path that checks each
 * child really sits under rootView.
 */
public final class ViewstubSignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final HyperTextView tvTermsofuse;

  public ViewstubSignupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGoogle,
      @NonNull HyperTextView tvTermsofuse) {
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
  public static ViewstubSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params; attachToParent then adds
    // the root explicitly and needs parent non-null.
    View root = inflater.inflate(R.layout.viewstub_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSignupBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; if tv_termsofuse is absent after both icons are found, id is
    // R.id.tv_termsofuse when the block breaks.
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

      return new ViewstubSignupBinding((LinearLayout) rootView, ivFacebook, ivGoogle,
          tvTermsofuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
