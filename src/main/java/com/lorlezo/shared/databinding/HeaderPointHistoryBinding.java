/*
 * Binds the header_point_history layout, whose RelativeLayout root holds two plain Views, an
 * ImageView, a SegmentBorderTabLayout, a HyperTextView and a title TextView. Callers use inflate
 * to build the views or bind to wrap views they already have. Either way the constructor runs only
 * after bind has found each of the six children.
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
import com.lorlezo.shared.widget.HyperTextView;
import com.lorlezo.shared.widget.SegmentBorderTabLayout;

public final class HeaderPointHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SegmentBorderTabLayout segmentTab;

  @NonNull
  public final View topBorder;

  @NonNull
  public final HyperTextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the order in which bind resolves the ids.
   */
  public HeaderPointHistoryBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBorder,
      @NonNull ImageView ivFilter, @NonNull SegmentBorderTabLayout segmentTab,
      @NonNull View topBorder, @NonNull HyperTextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.ivFilter = ivFilter;
    this.segmentTab = segmentTab;
    this.topBorder = topBorder;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent: the returned root is unattached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static HeaderPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params for the root; addView below does the
    // attaching, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.header_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPointHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    // The labeled block gives every lookup one shared exit: break jumps past the return and lands
    // on the throw below.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.tv_description;
      HyperTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; the cast requires rootView to be a
      // RelativeLayout.
      return new HeaderPointHistoryBinding((RelativeLayout) rootView, bottomBorder, ivFilter,
          segmentTab, topBorder, tvDescription, tvTitle);
    }
    // getResourceName turns the int id into its full name, so a missing tv_description gives a
    // message ending in that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
