/*
 * Holds typed references to the views of the ongoing event detail layout so callers can reach them
 * without repeated lookups. Either inflate overload inflates
 * R.layout.activity_ongoing_event_detail and hands the new root to bind, or a caller can call bind
 * directly on a root it already has. bind finds all nineteen child views by id and passes them,
 * with the root, to the constructor, which only stores them in final fields. If any child is
 * absent, no instance is created and a NullPointerException names the first id that failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.GradientImageView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, and each inflate or bind call yields a new instance.
 */
public final class ActivityOngoingEventDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed RelativeLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.frame, so the field name and the id name differ when tracing this view in the
   * layout.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final GradientImageView ivThumbnail;

  @NonNull
  public final LinearLayout llImportantNotes;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RadiusTextView pillHowToParticipate;

  @NonNull
  public final RadiusTextView pillRewards;

  @NonNull
  public final RadiusTextView tvAge;

  @NonNull
  public final TextView tvEventPeriod;

  @NonNull
  public final TextView tvEventPeriodTitle;

  @NonNull
  public final RadiusTextView tvGender;

  @NonNull
  public final RadiusTextView tvHowToParticipate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final RadiusTextView tvRewardInfo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinnerAnnouncementDate;

  @NonNull
  public final TextView tvWinnerAnnouncementDateTitle;

  /**
   * Stores each argument unchanged; bind is the path that checks every view exists before calling
   * this, and it must pass the views in this parameter order because several parameters share a
   * type.
   */
  public ActivityOngoingEventDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull GradientImageView ivThumbnail,
      @NonNull LinearLayout llImportantNotes, @NonNull NavigationToolbar navigationToolbar,
      @NonNull XNestedScrollView nestedScrollView, @NonNull RadiusTextView pillHowToParticipate,
      @NonNull RadiusTextView pillRewards, @NonNull RadiusTextView tvAge,
      @NonNull TextView tvEventPeriod, @NonNull TextView tvEventPeriodTitle,
      @NonNull RadiusTextView tvGender, @NonNull RadiusTextView tvHowToParticipate,
      @NonNull TextView tvNext, @NonNull RadiusTextView tvRewardInfo,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSymbol, @NonNull TextView tvTitle,
      @NonNull TextView tvWinnerAnnouncementDate,
      @NonNull TextView tvWinnerAnnouncementDateTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivThumbnail = ivThumbnail;
    this.llImportantNotes = llImportantNotes;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.pillHowToParticipate = pillHowToParticipate;
    this.pillRewards = pillRewards;
    this.tvAge = tvAge;
    this.tvEventPeriod = tvEventPeriod;
    this.tvEventPeriodTitle = tvEventPeriodTitle;
    this.tvGender = tvGender;
    this.tvHowToParticipate = tvHowToParticipate;
    this.tvNext = tvNext;
    this.tvRewardInfo = tvRewardInfo;
    this.tvSubtitle = tvSubtitle;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.tvWinnerAnnouncementDate = tvWinnerAnnouncementDate;
    this.tvWinnerAnnouncementDateTitle = tvWinnerAnnouncementDateTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container and stays detached;
   * the caller must attach it.
   */
  @NonNull
  public static ActivityOngoingEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only to build the root's LayoutParams, and
   * attaching is done separately so the inflater returns the new root rather than parent, which is
   * what bind needs.
   */
  @NonNull
  public static ActivityOngoingEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ongoing_event_detail, parent, false);
    // attachToParent set to true needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOngoingEventDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each successful path returns from inside this block, so the code after it runs only through
    // a break, with id still holding the id that failed.
    missingId: {
      // The order of the lookups below decides which id is reported: if both iv_thumbnail and
      // tv_title are missing, the break happens at iv_thumbnail because its check runs first.
      id = R.id.frame;
      // findChildViewById searches the views beneath rootView and returns null, not an exception,
      // when the id is not found.
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      GradientImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_important_notes;
      LinearLayout llImportantNotes = ViewBindings.findChildViewById(rootView, id);
      if (llImportantNotes == null) {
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

      id = R.id.pill_how_to_participate;
      RadiusTextView pillHowToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (pillHowToParticipate == null) {
        break missingId;
      }

      id = R.id.pill_rewards;
      RadiusTextView pillRewards = ViewBindings.findChildViewById(rootView, id);
      if (pillRewards == null) {
        break missingId;
      }

      id = R.id.tv_age;
      RadiusTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_event_period;
      TextView tvEventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPeriod == null) {
        break missingId;
      }

      id = R.id.tv_event_period_title;
      TextView tvEventPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      RadiusTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_how_to_participate;
      RadiusTextView tvHowToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToParticipate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      RadiusTextView tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_winner_announcement_date;
      TextView tvWinnerAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.tv_winner_announcement_date_title;
      TextView tvWinnerAnnouncementDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerAnnouncementDateTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all nineteen lookups have succeeded.
      return new ActivityOngoingEventDetailBinding((RelativeLayout) rootView, frameLayout,
          ivThumbnail, llImportantNotes, navigationToolbar, nestedScrollView, pillHowToParticipate,
          pillRewards, tvAge, tvEventPeriod, tvEventPeriodTitle, tvGender, tvHowToParticipate,
          tvNext, tvRewardInfo, tvSubtitle, tvSymbol, tvTitle, tvWinnerAnnouncementDate,
          tvWinnerAnnouncementDateTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_next gives
    // a message ending in the package name followed by :id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
