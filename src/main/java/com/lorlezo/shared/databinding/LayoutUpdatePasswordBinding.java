/*
 * Exposes the password update layout's views: two SecurityEditText fields, an update button, a
 * close icon and three labels, rooted at a RadiusLinearLayout. inflate builds the tree and
 * forwards it to bind, which looks up seven children by id and throws with the name of the first
 * one missing. Only when all are found is the binding constructed.
 */
package com.lorlezo.shared.databinding;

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
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.SecurityEditText;

public final class LayoutUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final SecurityEditText confirmPasswordInput;

  @NonNull
  public final SecurityEditText passwordInput;

  @NonNull
  public final TextView correctHintText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView repasswordText;

  /**
   * Assigns the given views directly; non-null views are guaranteed only when the binding comes
   * from bind.
   */
  public LayoutUpdatePasswordBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView updateButton, @NonNull ImageView closeIcon,
      @NonNull SecurityEditText confirmPasswordInput, @NonNull SecurityEditText passwordInput,
      @NonNull TextView correctHintText, @NonNull TextView passwordText,
      @NonNull TextView repasswordText) {
    this.rootView = rootView;
    this.updateButton = updateButton;
    this.closeIcon = closeIcon;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordInput = passwordInput;
    this.correctHintText = correctHintText;
    this.passwordText = passwordText;
    this.repasswordText = repasswordText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater only borrows the parent's layout params. The later
    // addView is the sole attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdatePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves the first missing id. The confirm
    // field is looked up before the password field, so if both are absent the confirm one is
    // reported.
    missingId: {
      id = R.id.btn_update;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.set_confirm_password;
      SecurityEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.set_password;
      SecurityEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.tv_correct_hint;
      TextView correctHintText = ViewBindings.findChildViewById(rootView, id);
      if (correctHintText == null) {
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

      // A root that is not a RadiusLinearLayout passes all lookups above and then fails this cast
      // with a ClassCastException.
      return new LayoutUpdatePasswordBinding((RadiusLinearLayout) rootView, updateButton, closeIcon,
          confirmPasswordInput, passwordInput, correctHintText, passwordText, repasswordText);
    }
    // Reached only by a break; turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
