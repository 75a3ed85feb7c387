/*
 * Gives typed access to the activity_my_message_content layout, which shows one message through a
 * title, category, date, divider and an HtmlTextView description under a LinearLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind fetches the six children by id
 * in a fixed order and builds the binding only when all are present; otherwise it throws with the
 * name of the first missing id.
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

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ActivityMyMessageContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as HtmlTextView; a plain TextView at tv_description would make bind throw
   * ClassCastException on the typed assignment.
   */
  @NonNull
  public final HtmlTextView tvDescription;

  /**
   * Typed as plain View, so any widget class at tv_divider passes bind's lookup.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvMessageTitle;

  public ActivityMyMessageContentBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbar navigationToolbar, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull HtmlTextView tvDescription, @NonNull View tvDivider,
      @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.navigationToolbar = navigationToolbar;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDivider = tvDivider;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root rather than parent. The optional
    // addView afterwards produces the same tree, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_my_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, say, tv_date is absent, id still holds R.id.tv_date when the block is left, and the
    // check for tv_description never runs.
    missingId: {
      id = R.id.navigationToolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast to LinearLayout fails if the root
      // is of another class.
      return new ActivityMyMessageContentBinding((LinearLayout) rootView, navigationToolbar,
          tvCategory, tvDate, tvDescription, tvDivider, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
