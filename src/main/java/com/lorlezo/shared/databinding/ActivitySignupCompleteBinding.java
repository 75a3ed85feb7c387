/*
 * Binds the activity_signup_complete layout, a LinearLayout root with a NavigationToolbar and a
 * TextView, into one object. Inflate builds the tree and hands the root to bind. bind finds both
 * children by ID, or throws a NullPointerException naming whichever one is missing first.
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

public final class ActivitySignupCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final TextView tvNext;

  public ActivitySignupCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbar toolbar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment happens separately
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupCompleteBinding bind(@NonNull View rootView) {
    // id tracks the ID of the lookup in progress. If navigation_toolbar is missing, the message
    // names it and tv_next is never searched for.
    int id;
    missingId: {
      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout, or the cast throws.
      return new ActivitySignupCompleteBinding((LinearLayout) rootView, toolbar, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
