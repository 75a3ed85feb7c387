/*
 * Gives typed access to the popup_prompt layout: a RelativeLayout root with an OK text, an icon, a
 * title and a subtitle. inflate creates the tree and delegates to bind, which resolves the
 * children one by one and builds the binding only when none is missing; otherwise it throws with
 * the resource name of the first absent view.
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

/**
 * Binding for popup_prompt. okText is found by R.id.btn_ok, the same ID PopupHomeAlertBinding uses
 * for btnOk.
 */
public final class PopupPromptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public PopupPromptBinding(@NonNull RelativeLayout rootView, @NonNull TextView okText,
      @NonNull ImageView icon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.okText = okText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false in every case; the optional addView below attaches
    // the finished root, so bind always works on that root.
    View root = inflater.inflate(R.layout.popup_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_ok, icon, tv_subtitle, tv_title, and id is set before each. If both title
    // views were missing, the message would name tv_subtitle because it is checked first.
    missingId: {
      id = R.id.btn_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopupPromptBinding((RelativeLayout) rootView, okText, icon, subtitleText,
          titleText);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
