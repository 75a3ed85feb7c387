/*
 * Binds twelve child views of the activity_forgot_password layout, under a LinearLayout root, to
 * final typed fields. The inflate methods create the tree and pass its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up ids in a fixed order and creates the
 * binding only when every one is found. Otherwise it throws a NullPointerException that names the
 * first missing id.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialConstraintLayout;
import com.lorlezo.shared.widget.MaterialLinearLayout;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadiusTextView getCodeButton;

  @NonNull
  public final TextView verifyButton;

  @NonNull
  public final MaterialLinearLayout codeContainer;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final MaterialConstraintLayout mobileContainer;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * Holds the ViewStub found at bind time. Because an inflated stub leaves the tree, bind can only
   * find it before the stub is inflated.
   */
  @NonNull
  public final ViewStub regionStub;

  /**
   * Declared as the androidx NestedScrollView, so the scrollView id in this layout must resolve to
   * that class or a subclass for bind's cast to pass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView repasswordText;

  @NonNull
  public final TextView timerText;

  /**
   * Assigns the already resolved views as given; it does no lookups or checks of its own.
   */
  public ActivityForgotPasswordBinding(@NonNull LinearLayout rootLayout,
      @NonNull RadiusTextView getCodeButton, @NonNull TextView verifyButton,
      @NonNull MaterialLinearLayout codeContainer, @NonNull EditText codeInput,
      @NonNull EditText mobileInput, @NonNull MaterialConstraintLayout mobileContainer,
      @NonNull NavigationToolbar navigationToolbar, @NonNull ViewStub regionStub,
      @NonNull NestedScrollView scrollView, @NonNull TextView passwordText,
      @NonNull TextView repasswordText, @NonNull TextView timerText) {
    this.rootLayout = rootLayout;
    this.getCodeButton = getCodeButton;
    this.verifyButton = verifyButton;
    this.codeContainer = codeContainer;
    this.codeInput = codeInput;
    this.mobileInput = mobileInput;
    this.mobileContainer = mobileContainer;
    this.navigationToolbar = navigationToolbar;
    this.regionStub = regionStub;
    this.scrollView = scrollView;
    this.passwordText = passwordText;
    this.repasswordText = repasswordText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, rather than
    // the parent it would return otherwise.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // The labelled block lets each failed lookup skip straight to the throw. For instance, if
    // et_code and tv_timer are both missing, the et_code check runs first, id stays at et_code,
    // and tv_timer is never looked up.
    missingId: {
      id = R.id.btn_getCode;
      RadiusTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.code_container;
      MaterialLinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_container;
      MaterialConstraintLayout mobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileContainer == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.regionStub;
      ViewStub regionStub = ViewBindings.findChildViewById(rootView, id);
      if (regionStub == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // All twelve children were found; the cast needs the root passed to bind to be a
      // LinearLayout, else ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, getCodeButton,
          verifyButton, codeContainer, codeInput, mobileInput, mobileContainer, navigationToolbar,
          regionStub, scrollView, passwordText, repasswordText, timerText);
    }
    // id still holds the failed lookup, and getResourceName expands it to the full resource name
    // that follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
