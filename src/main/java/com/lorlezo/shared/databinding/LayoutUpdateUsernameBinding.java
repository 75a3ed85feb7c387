/*
 * Exposes the username update layout: a MaterialEditText input, apply and cancel texts, a subtitle
 * and a RadiusTextView for the username, under a RadiusLinearLayout root. inflate builds the tree
 * and bind checks five children by id in order. The first absent one causes a throw before the
 * binding is created.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialEditText;

public final class LayoutUpdateUsernameBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final MaterialEditText usernameInput;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadiusTextView usernameText;

  /**
   * Keeps the views as given; only bind checks that each one exists.
   */
  public LayoutUpdateUsernameBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull MaterialEditText usernameInput, @NonNull TextView applyText,
      @NonNull TextView cancelText, @NonNull TextView subtitleText,
      @NonNull RadiusTextView usernameText) {
    this.rootView = rootView;
    this.usernameInput = usernameInput;
    this.applyText = applyText;
    this.cancelText = cancelText;
    this.subtitleText = subtitleText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, as attach is forced off. addView below then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_update_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report the first missing view, searched in the
    // order input, apply, cancel, subtitle, username.
    missingId: {
      id = R.id.et_username;
      MaterialEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      RadiusTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a root of another type then throws
      // ClassCastException.
      return new LayoutUpdateUsernameBinding((RadiusLinearLayout) rootView, usernameInput,
          applyText, cancelText, subtitleText, usernameText);
    }
    // Only a break gets here; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
