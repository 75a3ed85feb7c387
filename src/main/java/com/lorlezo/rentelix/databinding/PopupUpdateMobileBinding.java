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

/**
 * Binding for the update-mobile popup. Fifteen named views plus the root, and all of them are
 * required.
 */
public final class PopupUpdateMobileBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadiusTextView closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RadiusLinearLayout innerLayout;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final MaterialLinearLayout sendLayout;

  @NonNull
  public final MaterialLinearLayout verifyLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView mobileHintText;

  @NonNull
  public final TextView codeHintText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView verifyText;

  /**
   * Arguments must follow the field order. Many share a type, so swapping two TextViews or
   * EditTexts would still compile and bind the wrong views.
   */
  public PopupUpdateMobileBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RadiusTextView closeButton,
      @NonNull TextView titleText, @NonNull RadiusLinearLayout innerLayout,
      @NonNull EditText mobileInput, @NonNull EditText codeInput, @NonNull ImageView flagImage,
      @NonNull ImageView clearImage, @NonNull MaterialLinearLayout sendLayout,
      @NonNull MaterialLinearLayout verifyLayout, @NonNull TextView countryCodeText,
      @NonNull TextView mobileHintText, @NonNull TextView codeHintText, @NonNull TextView sendText,
      @NonNull TextView verifyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.innerLayout = innerLayout;
    this.mobileInput = mobileInput;
    this.codeInput = codeInput;
    this.flagImage = flagImage;
    this.clearImage = clearImage;
    this.sendLayout = sendLayout;
    this.verifyLayout = verifyLayout;
    this.countryCodeText = countryCodeText;
    this.mobileHintText = mobileHintText;
    this.codeHintText = codeHintText;
    this.sendText = sendText;
    this.verifyText = verifyText;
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
    // Inflated detached so the returned root is the popup layout, not the parent.
    View root = inflater.inflate(R.layout.popup_update_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateMobileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ascending id order. The first absent view ends the block, and it is the one
    // named in the exception.
    missingId: {
      id = R.id.account_section;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btn_getCode;
      RadiusTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root doubles as innerLayout. A root of another type throws ClassCastException here,
      // after the first three lookups have already succeeded.
      RadiusLinearLayout innerLayout = (RadiusLinearLayout) rootView;

      // LayoutRegisterPaypalBinding uses this same id for emailInput. Lookups are scoped to
      // rootView, so the two layouts do not clash.
      id = R.id.et_account;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.rect_account;
      MaterialLinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.rect_code;
      MaterialLinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView mobileHintText = ViewBindings.findChildViewById(rootView, id);
      if (mobileHintText == null) {
        break missingId;
      }

      id = R.id.tv_repassword;
      TextView codeHintText = ViewBindings.findChildViewById(rootView, id);
      if (codeHintText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      // innerLayout is passed twice: once as rootView and once as innerLayout.
      return new PopupUpdateMobileBinding(innerLayout, contentLayout, closeButton,
          titleText, innerLayout, mobileInput, codeInput, flagImage, clearImage, sendLayout,
          verifyLayout, countryCodeText, mobileHintText, codeHintText, sendText, verifyText);
    }
    // Resolves the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
