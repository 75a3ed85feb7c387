/*
 * Binds the mobile-update popup: inflate expands the layout and bind resolves fourteen required
 * children by id, in alphabetical id order, while casting the root partway through. The root
 * RadiusLinearLayout fills both rootView and innerLayout. The local id tracks the lookup in
 * progress, so the first missing child ends the labeled block and is named in the
 * NullPointerException; no binding is built unless all fourteen are found.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.MaterialLinearLayout;

public final class PopupUpdateMobileBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final RadiusTextView btnGetCode;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RadiusLinearLayout innerLayout;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final MaterialLinearLayout rectAccount;

  @NonNull
  public final MaterialLinearLayout rectCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRepassword;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * All sixteen references are stored as given; the constructor does not check that rootView and
   * innerLayout match, which only bind guarantees.
   */
  public PopupUpdateMobileBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout accountSection, @NonNull RadiusTextView btnGetCode,
      @NonNull TextView btnUpdate, @NonNull RadiusLinearLayout innerLayout,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlag, @NonNull MaterialLinearLayout rectAccount,
      @NonNull MaterialLinearLayout rectCode, @NonNull TextView tvAccount,
      @NonNull TextView tvPassword, @NonNull TextView tvRepassword, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.accountSection = accountSection;
    this.btnGetCode = btnGetCode;
    this.btnUpdate = btnUpdate;
    this.innerLayout = innerLayout;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivFlag = ivFlag;
    this.rectAccount = rectAccount;
    this.rectCode = rectCode;
    this.tvAccount = tvAccount;
    this.tvPassword = tvPassword;
    this.tvRepassword = tvRepassword;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the root gets the parent's layout params without being added;
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_update_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateMobileBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the id that returned null, e.g. R.id.et_code
    // when et_account was found but et_code was not.
    int id;
    missingId: {
      id = R.id.account_section;
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.btn_getCode;
      // btnGetCode is typed RadiusTextView, so a plain TextView under btn_getCode fails the cast
      // from findChildViewById's generic return with ClassCastException.
      RadiusTextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups: a missing id among the first three is
      // reported first, otherwise a root of another type throws ClassCastException before the rest
      // are searched.
      RadiusLinearLayout innerLayout = (RadiusLinearLayout) rootView;

      // LayoutRegisterPaypalBinding uses this same id for etAccount. Lookups are scoped to
      // rootView, so the two layouts do not clash.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.rect_account;
      // rect_account and rect_code must hold MaterialLinearLayout views; a mismatched type throws
      // ClassCastException instead of the missing-id error.
      MaterialLinearLayout rectAccount = ViewBindings.findChildViewById(rootView, id);
      if (rectAccount == null) {
        break missingId;
      }

      id = R.id.rect_code;
      MaterialLinearLayout rectCode = ViewBindings.findChildViewById(rootView, id);
      if (rectCode == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_repassword;
      TextView tvRepassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRepassword == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // innerLayout is passed twice, as the root and as the innerLayout field, so both fields
      // refer to one view.
      return new PopupUpdateMobileBinding(innerLayout, accountSection, btnGetCode,
          btnUpdate, innerLayout, etAccount, etCode, ivClose, ivFlag, rectAccount,
          rectCode, tvAccount, tvPassword, tvRepassword, tvSubtitle, tvTimer);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/entry,
    // so the message reads like Missing required view with ID: ...:id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
