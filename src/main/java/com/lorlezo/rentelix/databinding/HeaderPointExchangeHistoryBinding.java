/*
 * Wraps the inflated header_point_exchange_history layout so callers get its root RelativeLayout
 * and eight child views as typed final fields instead of repeated lookups. Callers either use one
 * of the two inflate methods, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up each child by id in a fixed order and only builds the binding once all
 * eight are found. The first missing child stops the search and raises a NullPointerException
 * naming that view's id. The fields are set once in the constructor and never reassigned.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.SegmentBorderTabLayout;

public final class HeaderPointExchangeHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final LinearLayout menuExplain;

  @NonNull
  public final SegmentBorderTabLayout segmentTab;

  @NonNull
  public final View topBorder;

  @NonNull
  public final RadiusTextView tvStatusFailed;

  @NonNull
  public final RadiusTextView tvStatusProcessing;

  @NonNull
  public final RadiusTextView tvStatusSuccess;

  @NonNull
  public final TextView tvTitle;

  public HeaderPointExchangeHistoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View bottomBorder, @NonNull LinearLayout menuExplain,
      @NonNull SegmentBorderTabLayout segmentTab, @NonNull View topBorder,
      @NonNull RadiusTextView tvStatusFailed, @NonNull RadiusTextView tvStatusProcessing,
      @NonNull RadiusTextView tvStatusSuccess, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bottomBorder = bottomBorder;
    this.menuExplain = menuExplain;
    this.segmentTab = segmentTab;
    this.topBorder = topBorder;
    this.tvStatusFailed = tvStatusFailed;
    this.tvStatusProcessing = tvStatusProcessing;
    this.tvStatusSuccess = tvStatusSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // container to take LayoutParams from and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams during inflation and
    // any attaching happens on the next line; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_point_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown after the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this order, and when several children are missing only the first one in
      // this order is reported.
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.menu_explain;
      LinearLayout menuExplain = ViewBindings.findChildViewById(rootView, id);
      if (menuExplain == null) {
        break missingId;
      }

      id = R.id.segmentTab;
      SegmentBorderTabLayout segmentTab = ViewBindings.findChildViewById(rootView, id);
      if (segmentTab == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tv_status_failed;
      RadiusTextView tvStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFailed == null) {
        break missingId;
      }

      id = R.id.tv_status_processing;
      RadiusTextView tvStatusProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusProcessing == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      RadiusTextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a rootView of another type throws
      // ClassCastException here, but only after all eight children have been found.
      return new HeaderPointExchangeHistoryBinding((RelativeLayout) rootView, bottomBorder,
          menuExplain, segmentTab, topBorder, tvStatusFailed, tvStatusProcessing, tvStatusSuccess,
          tvTitle);
    }
    // Reached only through a break. If tv_status_failed is absent, the bottom_border to top_border
    // lookups succeed, id holds R.id.tv_status_failed, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
