/*
 * Gives the survey end screen typed access to its views. inflate builds the tree from
 * R.layout.activity_survey_end and passes the root to bind, which finds six required children by
 * id and keeps them in final fields. The first id in the fixed lookup order that is not found ends
 * binding with a NullPointerException naming it. The root must be a LinearLayout.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

/**
 * Binds activity_survey_end: the page shown when a survey has ended.
 * Written from the ids the layout holds and the names the screen reads.
 */
public final class ActivitySurveyEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llImportantNote;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSurveyEndingTitle;

  private ActivitySurveyEndBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull ImageView icon, @NonNull LinearLayout llImportantNote, @NonNull NavigationToolbar navigationToolbar, @NonNull TextView tvSubtitle, @NonNull TextView tvSurveyEndingTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icon = icon;
    this.llImportantNote = llImportantNote;
    this.navigationToolbar = navigationToolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvSurveyEndingTitle = tvSurveyEndingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached below, and a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_survey_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyEndBinding bind(@NonNull View rootView) {
    int id;
    // Each miss leaves id at the view not found and breaks out. The return on success skips the
    // throw.
    missingId: {
      id = R.id.btn_close;
      // Lookups search the children of rootView, never rootView itself.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_important_note;
      LinearLayout llImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (llImportantNote == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_survey_ending_title;
      TextView tvSurveyEndingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyEndingTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new ActivitySurveyEndBinding((LinearLayout) rootView, btnClose, icon, llImportantNote, navigationToolbar, tvSubtitle, tvSurveyEndingTitle);
    }
    // Turns the numeric id into a readable name, such as com.lorlezo.shared:id/btn_close when the
    // close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
