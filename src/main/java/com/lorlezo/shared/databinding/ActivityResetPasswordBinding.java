/*
 * Binds the reset password layout: either inflate overload inflates
 * R.layout.activity_reset_password, and bind finds its seven child views by id in a fixed order
 * before calling the constructor, which stores them in final fields. If any of the seven is
 * absent, bind throws a NullPointerException naming the first missing id, and no binding is
 * returned.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.SecurityEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * setConfirmPassword comes from R.id.set_confirm_password and setPassword from
   * R.id.set_password; both have the SecurityEditText type, so swapping them still compiles.
   */
  @NonNull
  public final SecurityEditText setConfirmPassword;

  @NonNull
  public final SecurityEditText setPassword;

  @NonNull
  public final TextView tvCorrectHint;

  /**
   * tvPassword and tvRepassword are TextViews separate from the two SecurityEditText fields, and
   * bind requires both to exist.
   */
  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvRepassword;

  /**
   * The call in bind must keep this parameter order, since the two SecurityEditText parameters
   * share a type, as do the three TextView parameters after them, and a swap would compile without
   * error.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull NavigationToolbar navigationToolbar,
      @NonNull SecurityEditText setConfirmPassword, @NonNull SecurityEditText setPassword,
      @NonNull TextView tvCorrectHint, @NonNull TextView tvPassword,
      @NonNull TextView tvRepassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.navigationToolbar = navigationToolbar;
    this.setConfirmPassword = setConfirmPassword;
    this.setPassword = setPassword;
    this.tvCorrectHint = tvCorrectHint;
    this.tvPassword = tvPassword;
    this.tvRepassword = tvRepassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which bind
    // needs; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // set_confirm_password is checked before set_password, so if set_password and tv_password are
    // both missing, the break leaves id at R.id.set_password.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.set_confirm_password;
      SecurityEditText setConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (setConfirmPassword == null) {
        break missingId;
      }

      id = R.id.set_password;
      SecurityEditText setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.tv_correct_hint;
      TextView tvCorrectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectHint == null) {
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

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnUpdate, navigationToolbar,
          setConfirmPassword, setPassword, tvCorrectHint, tvPassword, tvRepassword);
    }
    // Only a break reaches here, so id is the failed lookup, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
