/*
 * Binds the refresh header layout: inflate expands it and passes the root to bind, which looks up
 * the gif ImageView and then the title TextView before casting the root to RelativeLayout. A
 * missing child stops the lookups and raises a NullPointerException naming the first id not found.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

/**
 * Holds the refresh header's gif image and title, both required children of a RelativeLayout root.
 */
public final class LayoutRefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView gifImg;

  @NonNull
  public final TextView tvTitle;

  public LayoutRefreshHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gifImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gifImg = gifImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater uses parent only for layout params; the explicit
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried, so after a break it names the failed one; for
    // example a missing tv_title leaves id equal to R.id.tv_title.
    int id;
    missingId: {
      id = R.id.gifImg;
      // findChildViewById is generic, so a view of another type under this id throws
      // ClassCastException at this assignment rather than returning null.
      ImageView gifImg = ViewBindings.findChildViewById(rootView, id);
      if (gifImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRefreshHeaderBinding((RelativeLayout) rootView, gifImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
