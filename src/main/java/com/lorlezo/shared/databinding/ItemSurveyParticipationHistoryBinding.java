/*
 * Binds the item_survey_participation_history layout: a RelativeLayout root with a LinearLayout
 * container, a divider View, one RadiusTextView and six TextViews. inflate creates the view tree
 * and bind checks the nine children in order. It builds the binding when all exist and otherwise
 * throws a NullPointerException naming the first missing ID.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class ItemSurveyParticipationHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final RadiusTextView answerStatus;

  @NonNull
  public final TextView approvalStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final TextView surveyNo;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and nine children in the order bind finds them; none may be null.
   */
  public ItemSurveyParticipationHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull RadiusTextView answerStatus,
      @NonNull TextView approvalStatus, @NonNull TextView date, @NonNull TextView point,
      @NonNull TextView reminder, @NonNull TextView surveyNo, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.answerStatus = answerStatus;
    this.approvalStatus = approvalStatus;
    this.date = date;
    this.point = point;
    this.reminder = reminder;
    this.surveyNo = surveyNo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the result is a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyParticipationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is left to addView because with
    // attachToRoot true the inflater would return parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.item_survey_participation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyParticipationHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Breaking out with id set lets one error path serve all nine lookups.
    missingId: {
      // container is looked up by ID rather than taken from the root, so it must sit below the
      // root in the tree.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_answer_status;
      // tv_answer_status must be a RadiusTextView, unlike the other tv_ IDs here, which are plain
      // TextViews.
      RadiusTextView answerStatus = ViewBindings.findChildViewById(rootView, id);
      if (answerStatus == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView approvalStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.tv_survey_no;
      TextView surveyNo = ViewBindings.findChildViewById(rootView, id);
      if (surveyNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ItemSurveyParticipationHistoryBinding((RelativeLayout) rootView, container,
          divider, answerStatus, approvalStatus, date, point, reminder, surveyNo, title);
    }
    // Example: if container, divider and tv_answer_status are found but tv_approval_status is not,
    // id is R.id.tv_approval_status and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
