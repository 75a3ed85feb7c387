package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.MaterialEditText;

/**
 * Binding for the PayPal registration layout. The root RadiusLinearLayout also serves as
 * contentLayout.
 */
public final class LayoutRegisterPaypalBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final RadiusLinearLayout contentLayout;

  @NonNull
  public final MaterialEditText emailInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView submitText;

  public LayoutRegisterPaypalBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView titleText, @NonNull RadiusLinearLayout contentLayout,
      @NonNull MaterialEditText emailInput, @NonNull ImageView iconImage,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.iconImage = iconImage;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is returned, then attached below only if asked.
    View root = inflater.inflate(R.layout.layout_register_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterPaypalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order. When several views are missing, only the first missing one is
    // named in the exception.
    missingId: {
      id = R.id.btn_confirm;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself becomes contentLayout. This cast throws ClassCastException if the layout
      // root is another type.
      RadiusLinearLayout contentLayout = (RadiusLinearLayout) rootView;

      id = R.id.et_account;
      MaterialEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both rootView and contentLayout.
      return new LayoutRegisterPaypalBinding(contentLayout, titleText, contentLayout, emailInput,
          iconImage, submitText);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
