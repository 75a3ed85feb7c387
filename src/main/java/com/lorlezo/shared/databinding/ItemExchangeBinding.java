/*
 * Wraps one inflated item_exchange row, holding its RelativeLayout root, a rounded cover image and
 * four text views for delivery date, name, point and stock. inflate builds the view tree and
 * passes it to bind. bind can also be called on a row that is already inflated. bind looks up each
 * child by ID in a fixed order and throws on the first one it cannot find, so every field of a
 * returned binding is non-null.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView stock;

  /**
   * Only stores the references; bind is the path that looks up and checks each view before calling
   * this.
   */
  public ItemExchangeBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView cover,
      @NonNull TextView deliveryDate, @NonNull TextView name, @NonNull TextView point,
      @NonNull TextView stock) {
    this.rootView = rootView;
    this.cover = cover;
    this.deliveryDate = deliveryDate;
    this.name = name;
    this.point = point;
    this.stock = stock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, and the inflater gives it no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is then done by hand. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // id is set before every lookup, so after a break it holds the ID that failed; if cover and
    // deliveryDate are found but name is not, it holds R.id.tv_name.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemExchangeBinding((RelativeLayout) rootView, cover, deliveryDate, name, point,
          stock);
    }
    // Converts the numeric ID to its resource name in package:id/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
