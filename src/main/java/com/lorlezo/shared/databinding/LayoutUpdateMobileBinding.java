/*
 * Exposes the mobile update layout's views through typed final fields, with the same field names
 * and types as the email update binding but inflated from its own layout resource. inflate creates
 * the tree, optionally adds it to a parent, and passes it to bind. bind resolves thirteen children
 * by id in a fixed order and throws on the first one absent, so a returned binding has every field
 * filled. rootView and rootLayout are the same root object.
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

public final class LayoutUpdateMobileBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final LinearLayout accountSection;

  @NonNull
  public final RadiusTextView getCodeButton;

  @NonNull
  public final TextView updateButton;

  /**
   * Alias of rootView; both come from the one root passed to bind.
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
   * No checks happen here; only bind ensures non-null views, so direct construction must supply
   * them.
   */
  public LayoutUpdateMobileBinding(@NonNull RadiusLinearLayout rootView,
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
  public static LayoutUpdateMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attach is forced off. Adding happens
    // afterwards, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_update_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateMobileBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so when a lookup returns null the
    // break carries that id to the exception below. If several views are missing, the earliest one
    // in the order is reported.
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

      // The root doubles as rootLayout without a search. This cast throws ClassCastException for a
      // root of another type, but only once the account section, get-code button and update button
      // were found.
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

      // This repeat cast cannot fail here, because the rootLayout cast above already passed.
      return new LayoutUpdateMobileBinding((RadiusLinearLayout) rootView, accountSection,
          getCodeButton, updateButton, rootLayout, accountInput, codeInput, closeIcon, accountRect,
          codeRect, accountText, passwordText, repasswordText, subtitleText, timerText);
    }
    // Only a break reaches here; the message uses the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
