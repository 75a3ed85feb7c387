/*
 * Binds the activity_inquiry_complete layout to typed fields for its three required children under
 * a LinearLayout root. The inflate overloads build the tree and hand the root to bind. bind
 * returns a binding only when every child is found; otherwise it throws, naming the first missing
 * id.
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

public final class ActivityInquiryCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Assigns the views unchecked; bind calls this only after all three lookups have succeeded.
   */
  public ActivityInquiryCompleteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull NavigationToolbar navigationToolbar, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.navigationToolbar = navigationToolbar;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so that bind receives the new root and not the parent. Attaching
    // is then done by hand below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inquiry_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_close, then navigation_toolbar, then tv_subtitle. The first one that is not found
   * decides the id reported in the exception.
   */
  @NonNull
  public static ActivityInquiryCompleteBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new ActivityInquiryCompleteBinding((LinearLayout) rootView, btnClose, navigationToolbar,
          tvSubtitle);
    }
    // Reports the full resource name rather than the raw integer. For example, if only tv_subtitle
    // is absent, the message names tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
