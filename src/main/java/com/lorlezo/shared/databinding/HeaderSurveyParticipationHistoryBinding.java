/*
 * Holds typed references to the views of the header_survey_participation_history layout so callers
 * can reach them without repeated id lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up twelve child views by id in a fixed order, builds the binding
 * from them, and fails on the first id it cannot find. All fields are final and set once in the
 * constructor, so a binding always points at the tree it was built from.
 */
package com.lorlezo.shared.databinding;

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

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.DotTextView;
import com.lorlezo.shared.widget.SegmentBorderTabLayout;

public final class HeaderSurveyParticipationHistoryBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to RelativeLayout to fill
   * it, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout menuExplain;

  @NonNull
  public final SegmentBorderTabLayout segmentTab;

  @NonNull
  public final View topBorder;

  @NonNull
  public final View topView;

  @NonNull
  public final DotTextView statusApproved;

  @NonNull
  public final DotTextView statusPending;

  @NonNull
  public final DotTextView statusRejected;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public HeaderSurveyParticipationHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBorder, @NonNull View bottomView,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout menuExplain,
      @NonNull SegmentBorderTabLayout segmentTab, @NonNull View topBorder, @NonNull View topView,
      @NonNull DotTextView statusApproved, @NonNull DotTextView statusPending,
      @NonNull DotTextView statusRejected, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.bottomView = bottomView;
    this.descriptionLayout = descriptionLayout;
    this.menuExplain = menuExplain;
    this.segmentTab = segmentTab;
    this.topBorder = topBorder;
    this.topView = topView;
    this.statusApproved = statusApproved;
    this.statusPending = statusPending;
    this.statusRejected = statusRejected;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSurveyParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSurveyParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so parent only supplies layout parameters for the root.
    // Attaching is done separately below, so root stays the inflated layout itself rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.header_survey_participation_history, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSurveyParticipationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return, so
    // control reaches the throw below only when a view is missing; id then still holds the id of
    // that first missing view.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      // If bottom_border is found but bottom_view is not, the break happens here with id set to
      // R.id.bottom_view, so the message names bottom_view and no later ids are checked.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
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

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_status_approved;
      DotTextView statusApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusApproved == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      DotTextView statusPending = ViewBindings.findChildViewById(rootView, id);
      if (statusPending == null) {
        break missingId;
      }

      id = R.id.tv_status_rejected;
      DotTextView statusRejected = ViewBindings.findChildViewById(rootView, id);
      if (statusRejected == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast happens here, after every
      // lookup.
      return new HeaderSurveyParticipationHistoryBinding((RelativeLayout) rootView, bottomBorder,
          bottomView, descriptionLayout, menuExplain, segmentTab, topBorder, topView,
          statusApproved, statusPending, statusRejected, subtitle, title);
    }
    // getResourceName turns the int id into its full resource name of the form package:type/entry
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
