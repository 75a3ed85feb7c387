/*
 * Binds the header_point_exchange_history layout, whose RelativeLayout root holds two plain Views,
 * a nested RelativeLayout, a SegmentBorderTabLayout, three RadiusTextViews and a title TextView.
 * Control runs from inflate into bind, which resolves the eight children by id in a fixed order.
 * bind builds the instance only if every child is found and otherwise throws, naming the first
 * missing id. The binding keeps no state beyond these references.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.SegmentBorderTabLayout;

public final class HeaderPointExchangeHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View bottomBorder;

  /**
   * The lookup in bind is generic, so a view of some other type under menu_explain fails with a
   * ClassCastException in bind instead of being reported as missing.
   */
  @NonNull
  public final RelativeLayout menuExplain;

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

  public HeaderPointExchangeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBorder, @NonNull RelativeLayout menuExplain,
      @NonNull SegmentBorderTabLayout segmentTab, @NonNull View topBorder,
      @NonNull RadiusTextView tvStatusFailed, @NonNull RadiusTextView tvStatusProcessing,
      @NonNull RadiusTextView tvStatusSuccess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
    return rootView;
  }

  /**
   * One-argument form: there is no parent and nothing is attached, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the root gets layout params from parent; the
    // addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.header_point_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPointExchangeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    // A miss at any step skips every later lookup, so only the first absent id, in this order, is
    // ever reported.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.menu_explain;
      RelativeLayout menuExplain = ViewBindings.findChildViewById(rootView, id);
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

      // The arguments follow the constructor's order, which is also the order of the lookups
      // above.
      return new HeaderPointExchangeHistoryBinding((RelativeLayout) rootView, bottomBorder,
          menuExplain, segmentTab, topBorder, tvStatusFailed, tvStatusProcessing, tvStatusSuccess,
          tvTitle);
    }
    // If tv_status_processing is missing, the first five lookups succeed, id is left at
    // tv_status_processing, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
