/*
 * Holds direct references to the views of the activity_search_region layout. The inflate methods
 * build the view tree and pass its root to bind. bind looks up six required children by ID and
 * keeps them, with the root, in final fields, so callers can reach them without further lookups.
 * If any of those IDs is absent, bind stops and throws, naming the first one it could not find.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivitySearchRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final RadiusLinearLayout passwordLayout;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final TextView basicProfile;

  @NonNull
  public final TextView tip;

  /**
   * Stores the given views as they are, with no lookup or null check of its own; only bind
   * verifies that each one exists.
   */
  public ActivitySearchRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText passwordEdit, @NonNull ImageView eyeIcon,
      @NonNull RadiusLinearLayout passwordLayout, @NonNull NavigationToolbar toolbar,
      @NonNull TextView basicProfile, @NonNull TextView tip) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.eyeIcon = eyeIcon;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.basicProfile = basicProfile;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done below, so bind receives the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_search_region, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchRegionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID that failed.
    int id;
    missingId: {
      id = R.id.et_password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.iv_top_eye;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.ll_password;
      RadiusLinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_basic_profile;
      TextView basicProfile = ViewBindings.findChildViewById(rootView, id);
      if (basicProfile == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySearchRegionBinding((ConstraintLayout) rootView, passwordEdit, eyeIcon,
          passwordLayout, toolbar, basicProfile, tip);
    }
    // Reached only through a break. For example, if et_password is found but iv_top_eye is not, id
    // equals R.id.iv_top_eye and its resource name goes into the message. IDs later in the block
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
