/*
 * Binds the reauth layout: either inflate overload inflates R.layout.activity_reauth, and bind
 * finds its five child views by id, then passes them with the root to the constructor, which
 * stores them. A missing child stops bind with a NullPointerException that names the first absent
 * id in lookup order.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivityReauthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadiusEditText etMobile;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * Filled from R.id.tv_errorMsg, an id that mixes underscore and camel case, so search for that
   * exact spelling in the layout.
   */
  @NonNull
  public final TextView tvErrorMsg;

  public ActivityReauthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVerify,
      @NonNull LinearLayout container, @NonNull RadiusEditText etMobile,
      @NonNull NavigationToolbar navigationToolbar, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.container = container;
    this.etMobile = etMobile;
    this.navigationToolbar = navigationToolbar;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReauthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; attaching
    // happens in the next step when asked for.
    View root = inflater.inflate(R.layout.activity_reauth, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReauthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Order decides the error: with et_mobile and tv_errorMsg both absent, id is R.id.et_mobile at
    // the break.
    missingId: {
      id = R.id.btn_verify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      RadiusEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_errorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new ActivityReauthBinding((LinearLayout) rootView, btnVerify, container, etMobile,
          navigationToolbar, tvErrorMsg);
    }
    // Reached only through a break; id still holds the failed lookup and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
