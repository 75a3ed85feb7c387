/*
 * Binds fourteen child views of the activity_exchange_confirm layout, under a RelativeLayout root,
 * to final typed fields. Callers inflate through either inflate method or hand an existing tree to
 * bind. bind resolves ids one at a time in a fixed order and breaks out on the first one that is
 * missing, throwing a NullPointerException that names it. Only when all are found does it
 * construct the binding.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.HyperTextView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityExchangeConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Typed as RoundedImageView here, and bind casts the lookup result to that class, so the
   * iv_cover view in this layout must be one or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView deliveryPlace;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView restPoint;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final HyperTextView termsOfUse;

  @NonNull
  public final TextView totalPoint;

  /**
   * Holds the stub as found by bind. A ViewStub removes itself from its parent when inflated, so
   * bind must run while it is still in the tree.
   */
  @NonNull
  public final ViewStub stubView;

  /**
   * Stores the views bind resolved without checking them; any direct caller must pass non-null
   * views as the annotations state.
   */
  public ActivityExchangeConfirmBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView okButton, @NonNull CheckBox confirmCheckBox,
      @NonNull CheckBox termsCheckBox, @NonNull RoundedImageView coverImage,
      @NonNull NavigationToolbar navigationToolbar, @NonNull TextView arrivalDate,
      @NonNull TextView deliveryPlace, @NonNull TextView name, @NonNull TextView point,
      @NonNull TextView restPoint, @NonNull TextView subtotal, @NonNull HyperTextView termsOfUse,
      @NonNull TextView totalPoint, @NonNull ViewStub stubView) {
    this.rootLayout = rootLayout;
    this.okButton = okButton;
    this.confirmCheckBox = confirmCheckBox;
    this.termsCheckBox = termsCheckBox;
    this.coverImage = coverImage;
    this.navigationToolbar = navigationToolbar;
    this.arrivalDate = arrivalDate;
    this.deliveryPlace = deliveryPlace;
    this.name = name;
    this.point = point;
    this.restPoint = restPoint;
    this.subtotal = subtotal;
    this.termsOfUse = termsOfUse;
    this.totalPoint = totalPoint;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; with true it
    // would be the parent. Adding the view by hand still lets a given parent supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_exchange_confirm, parent, false);
    // Requires a non-null parent; passing true with null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeConfirmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Every lookup either assigns its local or jumps past the constructor call. id is overwritten
    // before each lookup, so after a break it names exactly the view that was absent.
    missingId: {
      id = R.id.btn_ok;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Lookups run in the order written: with btn_ok found but both cb_confirm and cb_termofuse
      // absent, the break happens here and only cb_confirm is reported.
      id = R.id.cb_confirm;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_termofuse;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_deliveryPlace;
      TextView deliveryPlace = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPlace == null) {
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

      id = R.id.tv_rest_point;
      TextView restPoint = ViewBindings.findChildViewById(rootView, id);
      if (restPoint == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.tv_termsofuse;
      HyperTextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, even
      // though all lookups have succeeded.
      return new ActivityExchangeConfirmBinding((RelativeLayout) rootView, okButton,
          confirmCheckBox, termsCheckBox, coverImage, navigationToolbar, arrivalDate,
          deliveryPlace, name, point, restPoint, subtotal, termsOfUse, totalPoint, stubView);
    }
    // Reached only by a break; getResourceName resolves id to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
