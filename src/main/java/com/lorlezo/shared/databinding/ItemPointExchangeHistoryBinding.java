/*
 * Gives typed access to the views of the item_point_exchange_history layout: a LinearLayout root,
 * an ImageView, seven TextViews and one RadiusTextView. Both inflate overloads build the tree and
 * pass it to bind. bind resolves nine children in a fixed order and builds the binding only when
 * all are present. Otherwise it throws with the name of the first id that is absent. Since most
 * fields share the TextView type, the order of constructor arguments is what keeps each field tied
 * to its matching view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class ItemPointExchangeHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDeliveryPlace;

  @NonNull
  public final TextView tvEstimateDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final RadiusTextView tvStatus;

  /**
   * Seven parameters in a row are TextViews, so a change to this order compiles without error but
   * links fields to the wrong views. It must stay in step with the return statement in bind.
   */
  public ItemPointExchangeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvDeliveryPlace, @NonNull TextView tvEstimateDate,
      @NonNull TextView tvName, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPoint, @NonNull TextView tvQuantity, @NonNull RadiusTextView tvStatus) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDeliveryPlace = tvDeliveryPlace;
    this.tvEstimateDate = tvEstimateDate;
    this.tvName = tvName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPoint = tvPoint;
    this.tvQuantity = tvQuantity;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps it from gaining a child too early. When
    // attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_point_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointExchangeHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Id names in this layout mix styles, such as tv_deliveryPlace next to tv_estimate_date.
      // Each lookup uses the exact R field, so a renamed layout id makes this code stop compiling
      // until it is changed to match.
      id = R.id.tv_deliveryPlace;
      TextView tvDeliveryPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPlace == null) {
        break missingId;
      }

      id = R.id.tv_estimate_date;
      TextView tvEstimateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // tv_status is cast to the RadiusTextView from com.aries.ui.view.radius, not a plain
      // TextView. The layout must declare that class or a subclass, or a ClassCastException is
      // thrown here.
      RadiusTextView tvStatus = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root is cast to
      // LinearLayout. A differently typed root throws ClassCastException even after all nine
      // children were found.
      return new ItemPointExchangeHistoryBinding((LinearLayout) rootView, icon, tvDeliveryPlace,
          tvEstimateDate, tvName, tvOrderDate, tvOrderNumber, tvPoint, tvQuantity, tvStatus);
    }
    // id holds the lookup that failed. For example, if icon through tv_point resolve but
    // tv_quantity does not, the message names tv_quantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
