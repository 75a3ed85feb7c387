/*
 * Holds ready references to the root ConstraintLayout and twelve child views of the
 * activity_delete_account layout. inflate creates the view tree and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves the children by ID in a fixed order. It
 * builds the binding only if all twelve are found; otherwise it throws with the first absent ID.
 * The fields are final and set once.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

/**
 * Every field of an instance built by bind is non-null, because the constructor call comes only
 * after each lookup succeeds.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final RadiusEditText specification;

  /**
   * actionGroup and successGroup are ConstraintLayout Group helpers that hold no content. Setting
   * a Group's visibility applies it to the views the layout lists for it.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final ImageView deleteAccountImage;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * Declared as ListView even though its ID is rv_choices; the field type decides which API
   * applies.
   */
  @NonNull
  public final ListView choices;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * Stores the arguments unchecked. Direct callers, unlike bind, must ensure each view exists.
   */
  public ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView withdrawButton, @NonNull RadiusEditText specification,
      @NonNull Group actionGroup, @NonNull Group successGroup,
      @NonNull ImageView deleteAccountImage, @NonNull LinearLayout content,
      @NonNull NavigationToolbar navigationToolbar, @NonNull ListView choices,
      @NonNull TextView errorMessage, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.withdrawButton = withdrawButton;
    this.specification = specification;
    this.actionGroup = actionGroup;
    this.successGroup = successGroup;
    this.deleteAccountImage = deleteAccountImage;
    this.content = content;
    this.navigationToolbar = navigationToolbar;
    this.choices = choices;
    this.errorMessage = errorMessage;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false lets LayoutInflater derive layout params from it; the add
    // happens only below.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks to the throw after this block, with id holding the failing ID. For
    // example, if btn_withdraw and et_specification resolve but group_action does not, the message
    // names group_action.
    missingId: {
      id = R.id.btn_withdraw;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.et_specification;
      RadiusEditText specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.group_action;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.img_delete_account;
      ImageView deleteAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.rv_choices;
      ListView choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.tv_errorMsg;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException even after every child was found.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, withdrawButton,
          specification, actionGroup, successGroup, deleteAccountImage, content, navigationToolbar,
          choices, errorMessage, label1, label2, label3);
    }
    // Converts id to its full package:type/entry resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
