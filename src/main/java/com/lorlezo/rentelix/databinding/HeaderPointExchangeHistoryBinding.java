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

/**
 * Binds the nine views of one header layout. Every field is non-null because bind throws before
 * construction if any lookup fails.
 */
public final class HeaderPointExchangeHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SegmentBorderTabLayout tabLayout;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final RadiusTextView firstTextView;

  @NonNull
  public final RadiusTextView secondTextView;

  @NonNull
  public final RadiusTextView thirdTextView;

  @NonNull
  public final TextView titleText;

  public HeaderPointExchangeHistoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View dividerView, @NonNull LinearLayout containerLayout,
      @NonNull SegmentBorderTabLayout tabLayout, @NonNull View indicatorView,
      @NonNull RadiusTextView firstTextView, @NonNull RadiusTextView secondTextView,
      @NonNull RadiusTextView thirdTextView, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.indicatorView = indicatorView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params. Attaching is
    // done just below, and when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.header_point_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first missing view ends the block. Only that one id is
    // reported, even if several views are absent.
    missingId: {
      id = R.id.bottom_border;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.menu_explain;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.segmentTab;
      SegmentBorderTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_border;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_status_failed;
      RadiusTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_status_processing;
      RadiusTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      RadiusTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, and only after all
      // eight child lookups have succeeded.
      return new HeaderPointExchangeHistoryBinding((RelativeLayout) rootView, dividerView,
          containerLayout, tabLayout, indicatorView, firstTextView, secondTextView, thirdTextView,
          titleText);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
