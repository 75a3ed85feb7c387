/*
 * Gives typed access to the views of the item_notification_category layout: a LinearLayout root, a
 * plain View and a TextView. Both inflate overloads build the tree and pass it to bind. bind
 * resolves the two children in order and builds the binding only when both exist, so callers never
 * see a null field.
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

public final class ItemNotificationCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCategory;

  public ItemNotificationCategoryBinding(@NonNull LinearLayout rootView, @NonNull View space,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.space = space;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent set to true relies on a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.item_notification_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.space;
      // space is kept as a plain View with no cast, so any widget type with this id satisfies the
      // lookup; only a missing id fails.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemNotificationCategoryBinding((LinearLayout) rootView, space, tvCategory);
    }
    // After a break, id names the child that was not found: R.id.space if the first lookup failed,
    // otherwise R.id.tv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
