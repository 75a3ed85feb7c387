/*
 * Gives the survey cover screen typed access to its views. inflate builds the tree from
 * R.layout.activity_survey_cover and passes the root to bind, which finds ten required children by
 * id and stores them in final fields. The ids are checked in a fixed order, and the first one not
 * found ends binding with a NullPointerException that names it. The root must be a RelativeLayout.
 * The view under nestedScrollView must be an XNestedScrollView, or the typed lookup fails with
 * ClassCastException.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.HyperTextView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

/**
 * Binds activity_survey_cover: the cover page shown before a survey is opened.
 * Written from the ids the layout holds and the names the screen reads.
 */
public final class ActivitySurveyCoverBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for bg_top.
   */
  @NonNull
  public final View bgTop;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final ImageView imgSurveyCover;

  @NonNull
  public final LinearLayout llImportantNote;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvLoi;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSurveyTitle;

  @NonNull
  public final HyperTextView tvTermsOfUse;

  private ActivitySurveyCoverBinding(@NonNull RelativeLayout rootView, @NonNull View bgTop, @NonNull TextView btnAnswer, @NonNull ImageView imgSurveyCover, @NonNull LinearLayout llImportantNote, @NonNull NavigationToolbar navigationToolbar, @NonNull XNestedScrollView nestedScrollView, @NonNull TextView tvLoi, @NonNull TextView tvPoint, @NonNull TextView tvSurveyTitle, @NonNull HyperTextView tvTermsOfUse) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.btnAnswer = btnAnswer;
    this.imgSurveyCover = imgSurveyCover;
    this.llImportantNote = llImportantNote;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvLoi = tvLoi;
    this.tvPoint = tvPoint;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by addView gives the same tree as attaching during
    // inflation. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_survey_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyCoverBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message after the block.
    int id;
    // A missing view breaks out with id unchanged. When all ten are found, the return inside the
    // block skips the throw.
    missingId: {
      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.btn_answer;
      TextView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.img_survey_cover;
      ImageView imgSurveyCover = ViewBindings.findChildViewById(rootView, id);
      if (imgSurveyCover == null) {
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

      id = R.id.nestedScrollView;
      XNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_loi;
      TextView tvLoi = ViewBindings.findChildViewById(rootView, id);
      if (tvLoi == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_survey_title;
      TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyTitle == null) {
        break missingId;
      }

      // The id is tv_termsofuse, while the field is tvTermsOfUse.
      id = R.id.tv_termsofuse;
      HyperTextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivitySurveyCoverBinding((RelativeLayout) rootView, bgTop, btnAnswer, imgSurveyCover, llImportantNote, navigationToolbar, nestedScrollView, tvLoi, tvPoint, tvSurveyTitle, tvTermsOfUse);
    }
    // For a missing cover image this reads com.lorlezo.shared:id/img_survey_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
