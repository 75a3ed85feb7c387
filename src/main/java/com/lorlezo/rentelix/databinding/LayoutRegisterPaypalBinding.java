/*
 * Binds the register layout whose root is a RadiusLinearLayout: inflate expands the layout and
 * bind looks up the confirm button, account field, close icon and subtitle in that order. The root
 * doubles as contentLayout, so rootView and contentLayout always refer to the same object. The
 * first missing id ends the labeled block and is reported in a NullPointerException.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.MaterialEditText;

public final class LayoutRegisterPaypalBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RadiusLinearLayout contentLayout;

  @NonNull
  public final MaterialEditText etAccount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubtitle;

  public LayoutRegisterPaypalBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RadiusLinearLayout contentLayout,
      @NonNull MaterialEditText etAccount, @NonNull ImageView ivClose,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.etAccount = etAccount;
    this.ivClose = ivClose;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only sizes the root, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_register_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPaypalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below names whichever id was being searched when the
    // block was left.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast comes after the btn_confirm check, so a root lacking that child reports the
      // missing id first; otherwise a root of another type throws ClassCastException here.
      RadiusLinearLayout contentLayout = (RadiusLinearLayout) rootView;

      id = R.id.et_account;
      MaterialEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The same root object is passed twice, filling both rootView and contentLayout.
      return new LayoutRegisterPaypalBinding(contentLayout, btnConfirm, contentLayout, etAccount,
          ivClose, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
