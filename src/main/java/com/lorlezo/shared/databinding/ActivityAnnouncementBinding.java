/*
 * Holds ready references to the root RelativeLayout and seventeen child views of the
 * activity_announcement layout. Callers either go through inflate, which builds the view tree and
 * hands it to bind, or call bind on a tree inflated elsewhere. bind looks up each child by ID in a
 * fixed order. It reaches the constructor only when all seventeen are found; otherwise it throws,
 * naming the first ID that is absent. Each field is final and set once by the constructor, so a
 * binding never changes which views it points to.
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
import com.lorlezo.shared.widget.GradientImageView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Fields are non-null whenever the instance comes from bind, because bind calls the constructor
 * only after each lookup has returned a view.
 */
public final class ActivityAnnouncementBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * Field names drop the ID prefixes: thumbnail comes from iv_thumbnail and importantNotes from
   * ll_important_notes. Search the layout by the IDs used in bind, not by field name.
   */
  @NonNull
  public final GradientImageView thumbnail;

  @NonNull
  public final LinearLayout importantNotes;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RadiusTextView pillHowToParticipate;

  @NonNull
  public final RadiusTextView pillRewards;

  @NonNull
  public final TextView eventPeriod;

  @NonNull
  public final TextView eventPeriodTitle;

  @NonNull
  public final RadiusTextView howToParticipate;

  @NonNull
  public final TextView next;

  @NonNull
  public final RadiusTextView rewardInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView winnerAnnouncementDate;

  @NonNull
  public final TextView winnerAnnouncementDateTitle;

  /**
   * Only stores the arguments and checks none of them. Code that calls this directly instead of
   * through bind must supply real views itself.
   */
  public ActivityAnnouncementBinding(@NonNull RelativeLayout rootView, @NonNull TextView divider,
      @NonNull TagFlowLayout flowLayout, @NonNull GradientImageView thumbnail,
      @NonNull LinearLayout importantNotes, @NonNull NavigationToolbar navigationToolbar,
      @NonNull XNestedScrollView nestedScrollView, @NonNull RadiusTextView pillHowToParticipate,
      @NonNull RadiusTextView pillRewards, @NonNull TextView eventPeriod,
      @NonNull TextView eventPeriodTitle, @NonNull RadiusTextView howToParticipate,
      @NonNull TextView next, @NonNull RadiusTextView rewardInfo, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView winnerAnnouncementDate,
      @NonNull TextView winnerAnnouncementDateTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.thumbnail = thumbnail;
    this.importantNotes = importantNotes;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.pillHowToParticipate = pillHowToParticipate;
    this.pillRewards = pillRewards;
    this.eventPeriod = eventPeriod;
    this.eventPeriodTitle = eventPeriodTitle;
    this.howToParticipate = howToParticipate;
    this.next = next;
    this.rewardInfo = rewardInfo;
    this.subtitle = subtitle;
    this.title = title;
    this.winnerAnnouncementDate = winnerAnnouncementDate;
    this.winnerAnnouncementDateTitle = winnerAnnouncementDateTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout params from parent
    // without adding the view. Adding is done explicitly below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_announcement, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after the add, a missing child makes bind throw while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the ID just searched. For example, if divider is found but flowLayout is not, the
    // exception names the flowLayout ID.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      GradientImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ll_important_notes;
      LinearLayout importantNotes = ViewBindings.findChildViewById(rootView, id);
      if (importantNotes == null) {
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

      id = R.id.tv_event_period;
      TextView eventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriod == null) {
        break missingId;
      }

      id = R.id.tv_event_period_title;
      TextView eventPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_how_to_participate;
      RadiusTextView howToParticipate = ViewBindings.findChildViewById(rootView, id);
      if (howToParticipate == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      RadiusTextView rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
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

      id = R.id.tv_winner_announcement_date;
      TextView winnerAnnouncementDate = ViewBindings.findChildViewById(rootView, id);
      if (winnerAnnouncementDate == null) {
        break missingId;
      }

      id = R.id.tv_winner_announcement_date_title;
      TextView winnerAnnouncementDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerAnnouncementDateTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityAnnouncementBinding((RelativeLayout) rootView, divider, flowLayout,
          thumbnail, importantNotes, navigationToolbar, nestedScrollView, pillHowToParticipate,
          pillRewards, eventPeriod, eventPeriodTitle, howToParticipate, next, rewardInfo, subtitle,
          title, winnerAnnouncementDate, winnerAnnouncementDateTitle);
    }
    // getResourceName returns the full package:type/entry form of id, so the message identifies
    // the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
