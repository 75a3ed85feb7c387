/*
 * Gives typed access to the views of the item_my_message layout: a RelativeLayout root, a
 * DotTextView, an ImageView, two plain Views and three TextViews. inflate turns the layout into a
 * view tree and hands it to bind. bind looks up the seven children under the root in a fixed order
 * and stops at the first one that is absent. On success the final fields all point into that one
 * tree, and getRoot returns the same root that bind was given.
 */
package com.lorlezo.shared.databinding;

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

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.DotTextView;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DotTextView dot;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final View layer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvTitle;

  public ItemMyMessageBinding(@NonNull RelativeLayout rootView, @NonNull DotTextView dot,
      @NonNull ImageView ivWarning, @NonNull View layer, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull View tvDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivWarning = ivWarning;
    this.layer = layer;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDivider = tvDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root matching layout
    // params without adding it. attachToParent set to true then needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dot;
      DotTextView dot = (DotTextView) ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.layer;
      // layer and tvDivider are kept as plain View with no cast, so any widget under those ids is
      // accepted. The other lookups cast, and throw ClassCastException if the id belongs to
      // another widget class.
      View layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyMessageBinding((RelativeLayout) rootView, dot, ivWarning, layer, tvCategory,
          tvDate, tvDivider, tvTitle);
    }
    // This is reached only through a break, and id still holds the lookup that failed. For
    // example, if dot and ivWarning resolve but layer does not, id is R.id.layer, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
