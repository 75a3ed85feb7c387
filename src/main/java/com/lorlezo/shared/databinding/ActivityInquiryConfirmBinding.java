/*
 * Binds the activity_inquiry_confirm layout to typed fields for eleven required children under a
 * RelativeLayout root. The inflate overloads inflate the layout without attaching it, add it to
 * the parent if asked, and pass the root to bind. bind looks up the children in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException that
 * carries the resource name of the first missing id. The fields are final and set only by the
 * constructor.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

public final class ActivityInquiryConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend;

  /**
   * Typed as plain View, so the layout may use any view class for divider_line and the lookup
   * cannot fail on a class mismatch.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * Held as the project's own XNestedScrollView. A view with this id but another class makes bind
   * fail with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInquiryTitle;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores the arguments as given without checking them. bind reaches this only after all eleven
   * children have been found.
   */
  public ActivityInquiryConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSend,
      @NonNull View dividerLine, @NonNull TextView labelNumber, @NonNull ListView listView,
      @NonNull NavigationToolbar navigationToolbar, @NonNull XNestedScrollView nestedScrollView,
      @NonNull TextView tvCategory, @NonNull TextView tvDescription, @NonNull TextView tvEmail,
      @NonNull TextView tvInquiryTitle, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.dividerLine = dividerLine;
    this.labelNumber = labelNumber;
    this.listView = listView;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvInquiryTitle = tvInquiryTitle;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new root, which bind needs.
    // Attaching, if requested, happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_inquiry_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order: btn_send, divider_line, label_number, listView,
   * navigation_toolbar, nestedScrollView, and the five tv_ ids. The id variable always holds the
   * lookup in progress, so a break leaves it at the first missing one.
   */
  @NonNull
  public static ActivityInquiryConfirmBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // The lookup searches only below rootView, so a root that itself carries divider_line does
      // not satisfy it.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.label_number;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The id name is camel case while the field keeps the same name, so renaming the id in the
      // layout changes which field name gets generated.
      XNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_title;
      TextView tvInquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityInquiryConfirmBinding((RelativeLayout) rootView, btnSend, dividerLine,
          labelNumber, listView, navigationToolbar, nestedScrollView, tvCategory, tvDescription,
          tvEmail, tvInquiryTitle, tvNumber);
    }
    // Maps the int id to its package:type/entry name. For example, if both label_number and
    // tv_number are missing, the message names label_number, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
