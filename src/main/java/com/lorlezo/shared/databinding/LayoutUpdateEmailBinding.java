/*
 * Exposes the email update layout's views as typed final fields: input fields for account and
 * code, their rect containers, a get-code button, an update button, a close icon and several text
 * labels including a timer. Both inflate overloads create the tree and hand it to bind, which
 * finds thirteen children by id, stops at the first absent one and throws naming it. Once built, a
 * binding keeps pointing at that same tree, and rootView and rootLayout refer to one object.
 */
package com.lorlezo.shared.databinding;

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
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialLinearLayout;

public final class LayoutUpdateEmailBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final RadiusTextView getCodeButton;

  @NonNull
  public final TextView updateButton;

  /**
   * Same object as rootView under a second name; bind fills both from the root.
   */
  @NonNull
  public final RadiusLinearLayout rootLayout;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaterialLinearLayout accountRect;

  @NonNull
  public final MaterialLinearLayout codeRect;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView repasswordText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerText;

  /**
   * Stores the references without checking them, so only bind guarantees every field is non-null.
   * Direct callers must pass real views.
   */
  public LayoutUpdateEmailBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull LinearLayout accountSection, @NonNull RadiusTextView getCodeButton,
      @NonNull TextView updateButton, @NonNull RadiusLinearLayout rootLayout,
      @NonNull EditText accountInput, @NonNull EditText codeInput, @NonNull ImageView closeIcon,
      @NonNull MaterialLinearLayout accountRect, @NonNull MaterialLinearLayout codeRect,
      @NonNull TextView accountText, @NonNull TextView passwordText,
      @NonNull TextView repasswordText, @NonNull TextView subtitleText,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.accountSection = accountSection;
    this.getCodeButton = getCodeButton;
    this.updateButton = updateButton;
    this.rootLayout = rootLayout;
    this.accountInput = accountInput;
    this.codeInput = codeInput;
    this.closeIcon = closeIcon;
    this.accountRect = accountRect;
    this.codeRect = codeRect;
    this.accountText = accountText;
    this.passwordText = passwordText;
    this.repasswordText = repasswordText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params from that
    // parent. The add below then requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break out of this block leaves id set to the first
    // missing view. The search order is account section, buttons, inputs, close icon, rects, then
    // the text labels.
    missingId: {
      id = R.id.account_section;
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      id = R.id.btn_getCode;
      RadiusTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // This step is not a lookup, because rootLayout is the root itself and id keeps its previous
      // value. A root that is not a RadiusLinearLayout throws ClassCastException here, but only
      // after the first three lookups have passed.
      RadiusLinearLayout rootLayout = (RadiusLinearLayout) rootView;

      id = R.id.et_account;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rect_account;
      MaterialLinearLayout accountRect = ViewBindings.findChildViewById(rootView, id);
      if (accountRect == null) {
        break missingId;
      }

      id = R.id.rect_code;
      MaterialLinearLayout codeRect = ViewBindings.findChildViewById(rootView, id);
      if (codeRect == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.tv_repassword;
      TextView repasswordText = ViewBindings.findChildViewById(rootView, id);
      if (repasswordText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the one for rootLayout already
      // succeeded.
      return new LayoutUpdateEmailBinding((RadiusLinearLayout) rootView, accountSection,
          getCodeButton, updateButton, rootLayout, accountInput, codeInput, closeIcon, accountRect,
          codeRect, accountText, passwordText, repasswordText, subtitleText, timerText);
    }
    // Reached only via a break; getResourceName turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
