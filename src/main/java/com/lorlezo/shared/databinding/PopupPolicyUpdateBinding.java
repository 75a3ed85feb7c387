/*
 * Wraps the popup_policy_update layout: an icon, a description in the project's HyperTextView, and
 * agree and disagree buttons built on RadiusTextView, under a RelativeLayout root. inflate builds
 * the tree and passes it to bind, which looks up the four children in a fixed order and returns a
 * binding only when all four exist. agreeText and disagreeText share a class, so code using them
 * must go by field name, not by type.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.HyperTextView;

public final class PopupPolicyUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadiusTextView agreeText;

  @NonNull
  public final HyperTextView descriptionText;

  @NonNull
  public final RadiusTextView disagreeText;

  public PopupPolicyUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RadiusTextView agreeText, @NonNull HyperTextView descriptionText,
      @NonNull RadiusTextView disagreeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.agreeText = agreeText;
    this.descriptionText = descriptionText;
    this.disagreeText = disagreeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the manual addView below does that, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_policy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPolicyUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, agree, description, disagree, and id is set before each one. If the layout
    // lacked both tv_agree and tv_disagree, the exception would name only tv_agree.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      RadiusTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HyperTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      RadiusTextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-ID message.
      return new PopupPolicyUpdateBinding((RelativeLayout) rootView, icon, agreeText, descriptionText,
          disagreeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
