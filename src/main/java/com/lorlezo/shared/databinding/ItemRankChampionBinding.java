/*
 * Binds the item_rank_champion layout: a RelativeLayout root containing a LinearLayout container,
 * an image, two text views and a plain View. bind looks up the five children in declaration order
 * and constructs the binding only when all are found. The first absent one is reported by resource
 * name in a NullPointerException. inflate reaches bind after building the tree, and bind can also
 * wrap a tree that was already inflated.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class ItemRankChampionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPoint;

  /**
   * Typed only as View, so any view class with this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View view;

  public ItemRankChampionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView image, @NonNull TextView tvNo, @NonNull TextView tvPoint,
      @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.tvNo = tvNo;
    this.tvPoint = tvPoint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankChampionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankChampionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the root joins it only through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_rank_champion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankChampionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by that id.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's children for the id and returns null when none
      // matches, which the break below relies on.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemRankChampionBinding((RelativeLayout) rootView, container, image, tvNo,
          tvPoint, view);
    }
    // For example, with container and image present but tv_no absent, id is R.id.tv_no here, and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
