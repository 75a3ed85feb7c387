/*
 * Gives typed access to the views of the item_notification_setting layout: a RelativeLayout root,
 * a SwitchCompat and a TextView. Both inflate overloads build the tree and pass it to bind. bind
 * resolves the two children in order, and builds the binding only if both exist; otherwise it
 * throws with the missing id's name.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class ItemNotificationSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final TextView tvText;

  public ItemNotificationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat btnSwitch, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, and adding is done by hand below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_switch;
      // The cast requires the view with R.id.btn_switch to be a SwitchCompat or a subclass.
      // Another widget under that id throws ClassCastException here instead of the missing-view
      // error.
      SwitchCompat btnSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemNotificationSettingBinding((RelativeLayout) rootView, btnSwitch, tvText);
    }
    // id still holds whichever of btn_switch or tv_text was looked up last before the break, so
    // the message names the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
