/*
 * Binds the reauth layout, whose RelativeLayout root holds a TextView, a RadiusEditText, an
 * ImageView and a second TextView. The inflate methods create the views and pass the root to bind,
 * which finds those four by id and uses the root itself as container. A missing child is reported
 * by its resource name.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;

public final class LayoutReauthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Set by bind to the root itself, so container and rootView refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RadiusEditText etMobile;

  @NonNull
  public final ImageView imgElloError;

  @NonNull
  public final TextView tvErrorMessage;

  public LayoutReauthBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout container, @NonNull RadiusEditText etMobile,
      @NonNull ImageView imgElloError, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.container = container;
    this.etMobile = etMobile;
    this.imgElloError = imgElloError;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root of the layout is returned for bind; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_reauth, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReauthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so a root that is not a RelativeLayout throws
      // ClassCastException here, after btn_ok is found but before the other children are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.et_mobile;
      // If the view with this id is not a RadiusEditText, the assignment throws ClassCastException
      // instead of taking the break path.
      RadiusEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.img_ello_error;
      ImageView imgElloError = ViewBindings.findChildViewById(rootView, id);
      if (imgElloError == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new LayoutReauthBinding((RelativeLayout) rootView, btnOk, container, etMobile,
          imgElloError, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
