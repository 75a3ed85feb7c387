/*
 * Gives typed access to the seven child views of the main layout plus its ConstraintLayout root.
 * inflate builds R.layout.activity_main and passes the root to bind. bind looks up each view in a
 * fixed order and returns a fully populated binding, or throws naming the first view it could not
 * find.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * An immutable holder: every field is final and assigned once by the constructor, so a returned
 * binding never has a null view.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView myAccount;

  @NonNull
  public final BottomNavigationView navi;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final RadiusTextView tvUnreadCount;

  @NonNull
  public final ViewPager2 vp;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView myAccount,
      @NonNull BottomNavigationView navi, @NonNull ImageView notification,
      @NonNull LinearLayout toolbar, @NonNull TextView tvPoint,
      @NonNull RadiusTextView tvUnreadCount, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.myAccount = myAccount;
    this.navi = navi;
    this.notification = notification;
    this.toolbar = toolbar;
    this.tvPoint = tvPoint;
    this.tvUnreadCount = tvUnreadCount;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind requires,
    // and uses parent only for layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Because id is set just before each lookup, it names the failing view when a check breaks
    // out. For example, if tv_point is absent, my_account, navi, notification and toolbar are
    // found, and the throw reports R.id.tv_point.
    missingId: {
      id = R.id.my_account;
      ImageView myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.navi;
      BottomNavigationView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      RadiusTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, myAccount, navi, notification,
          toolbar, tvPoint, tvUnreadCount, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
