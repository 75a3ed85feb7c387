/*
 * Binds a layout whose RelativeLayout root holds a TextView and an ImageView. The inflate methods
 * create the views and hand the root to bind, which finds both children by id before building the
 * binding.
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

public final class LayoutPointNotEnoughBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, so it can be any TextView subclass with the btn_ok id.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView imgElloError;

  public LayoutPointNotEnoughBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView imgElloError) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgElloError = imgElloError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_point_not_enough, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointNotEnoughBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_ello_error;
      ImageView imgElloError = ViewBindings.findChildViewById(rootView, id);
      if (imgElloError == null) {
        break missingId;
      }

      // Both children were found; the root is cast only now, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new LayoutPointNotEnoughBinding((RelativeLayout) rootView, btnOk, imgElloError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
