/*
 * Binds the activity_signup layout: a LinearLayout root holding a Banner, an IndicatorView, two
 * TextViews and a ViewStub. Inflate builds the tree and passes the root to bind. bind looks up the
 * five required children in order, stores them in final fields, and throws a NullPointerException
 * naming the first ID that is absent.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.IndicatorView;
import com.youth.banner.Banner;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextView tvLogin;

  /**
   * Holds the stub, not what it inflates into. After the stub is inflated, it is detached from the
   * tree and this field still points at it.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * btnLogin and tvLogin are both TextView, so swapping them in a call compiles without complaint
   * and binds each to the other's view.
   */
  public ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnLogin, @NonNull IndicatorView indicator, @NonNull TextView tvLogin,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLogin = btnLogin;
    this.indicator = indicator;
    this.tvLogin = tvLogin;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches, and addView below does
    // so when requested.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // When a lookup fails, id keeps the last ID tried, which is the one the exception reports.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // If the stub has already been inflated and removed from the tree, this lookup returns null
      // and bind throws, naming viewStub.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a LinearLayout for the cast to
      // succeed.
      return new ActivitySignupBinding((LinearLayout) rootView, banner, btnLogin, indicator,
          tvLogin, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
