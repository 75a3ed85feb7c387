/*
 * Binds the header_support layout, whose LinearLayout root contains a RadiusEditText, an
 * ImageView, a NavigationToolbar, a RecyclerView and a TextView. bind resolves these five children
 * in a fixed order and returns an instance only when each one is present. inflate reaches the same
 * code after it inflates the layout. The instance's fields are final and simply expose the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class HeaderSupportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etSearch;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLabel;

  public HeaderSupportBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText etSearch,
      @NonNull ImageView imgTop, @NonNull NavigationToolbar navigationToolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgTop = imgTop;
    this.navigationToolbar = navigationToolbar;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and returns the detached tree; callers add getRoot() to a container
   * themselves.
   */
  @NonNull
  public static HeaderSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent serves only for layout params and attaching is done by hand, the tree is
    // added at most once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSupportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    // The order is et_search, img_top, navigation_toolbar, recyclerView, tv_label; the first null
    // ends the search.
    missingId: {
      id = R.id.et_search;
      RadiusEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView itself is never looked up, only cast, so it must be a LinearLayout.
      return new HeaderSupportBinding((LinearLayout) rootView, etSearch, imgTop, navigationToolbar,
          recyclerView, tvLabel);
    }
    // For example, a layout with no navigation_toolbar passes the first two checks, then breaks
    // with id set to navigation_toolbar, and that is the name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
