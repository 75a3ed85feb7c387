/*
 * Binds the four child views of the activity_exchange_complete layout, plus its LinearLayout root,
 * to final fields. The inflate methods build the tree and pass it to bind. bind looks up each id
 * in order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityExchangeCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView verifyButton;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final TextView deliveryPlace;

  @NonNull
  public final TextView estimatedDeliveryDate;

  public ActivityExchangeCompleteBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView verifyButton, @NonNull NavigationToolbar navigationToolbar,
      @NonNull TextView deliveryPlace, @NonNull TextView estimatedDeliveryDate) {
    this.rootLayout = rootLayout;
    this.verifyButton = verifyButton;
    this.navigationToolbar = navigationToolbar;
    this.deliveryPlace = deliveryPlace;
    this.estimatedDeliveryDate = estimatedDeliveryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent, which is what bind
    // expects; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCompleteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // A null lookup breaks out of this block to the throw below. For example, with btn_verify
    // present but tv_delivery_place absent, id is left at tv_delivery_place, that name is
    // reported, and tv_estimate_delivery_date is never looked up.
    missingId: {
      id = R.id.btn_verify;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_delivery_place;
      TextView deliveryPlace = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPlace == null) {
        break missingId;
      }

      id = R.id.tv_estimate_delivery_date;
      TextView estimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDeliveryDate == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a LinearLayout, else
      // ClassCastException.
      return new ActivityExchangeCompleteBinding((LinearLayout) rootView, verifyButton,
          navigationToolbar, deliveryPlace, estimatedDeliveryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
