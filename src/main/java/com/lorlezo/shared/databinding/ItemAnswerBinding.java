/*
 * Binds the item_answer layout, a LinearLayout, to typed references for two RadiusEditText inputs
 * and three text views. inflate builds the tree and hands it to bind. bind finds the five children
 * by id in the order et_description, et_name, tv_choice_error_message, tv_desc_error_message,
 * tv_label, and stops at the first that is absent, throwing a NullPointerException with its
 * resource name.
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

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusEditText description;

  @NonNull
  public final RadiusEditText name;

  @NonNull
  public final TextView choiceErrorMessage;

  @NonNull
  public final TextView descErrorMessage;

  @NonNull
  public final TextView label;

  /**
   * Assigns the arguments as given without null checks, so a binding built here directly rather
   * than through bind carries whatever the caller passed.
   */
  public ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull RadiusEditText description,
      @NonNull RadiusEditText name, @NonNull TextView choiceErrorMessage,
      @NonNull TextView descErrorMessage, @NonNull TextView label) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.choiceErrorMessage = choiceErrorMessage;
    this.descErrorMessage = descErrorMessage;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout parameters; when attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every find is followed by a null check that leaves this block, so falling through to the
    // return means all five views exist.
    missingId: {
      id = R.id.et_description;
      RadiusEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_name;
      RadiusEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_choice_error_message;
      TextView choiceErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (choiceErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_desc_error_message;
      TextView descErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (descErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups, so a root of the wrong type
      // fails with ClassCastException rather than with the missing-view error.
      return new ItemAnswerBinding((LinearLayout) rootView, description, name, choiceErrorMessage,
          descErrorMessage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
