/*
 * Binds the item_survey layout, whose FrameLayout root holds five image views, a
 * ForegroundRelativeLayout, a plain View, two RadiusTextViews and four TextViews. inflate builds
 * the tree and passes it to bind, which resolves all thirteen children by ID in a fixed order. The
 * binding is returned only when every one is found, and the first absent ID is reported in a
 * NullPointerException.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.ForegroundRelativeLayout;

public final class ItemSurveyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Field names do not always match the IDs: iconFirst comes from iv_icon, and realtimeReward
   * comes from tv_is_realtime_reward.
   */
  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView mobileIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView pcIcon;

  @NonNull
  public final ImageView tabletIcon;

  @NonNull
  public final ForegroundRelativeLayout listItem;

  /**
   * space is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final RadiusTextView category;

  @NonNull
  public final TextView realtimeReward;

  @NonNull
  public final RadiusTextView loi;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView surveyNo;

  @NonNull
  public final TextView title;

  /**
   * Takes the root and thirteen children in the order bind passes them; each must be non-null.
   */
  public ItemSurveyBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView mobileIcon, @NonNull ImageView moreIcon, @NonNull ImageView pcIcon,
      @NonNull ImageView tabletIcon, @NonNull ForegroundRelativeLayout listItem,
      @NonNull View space, @NonNull RadiusTextView category, @NonNull TextView realtimeReward,
      @NonNull RadiusTextView loi, @NonNull TextView point, @NonNull TextView surveyNo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.mobileIcon = mobileIcon;
    this.moreIcon = moreIcon;
    this.pcIcon = pcIcon;
    this.tabletIcon = tabletIcon;
    this.listItem = listItem;
    this.space = space;
    this.category = category;
    this.realtimeReward = realtimeReward;
    this.loi = loi;
    this.point = point;
    this.surveyNo = surveyNo;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; the tree is attached by addView
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the ID that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_pc;
      ImageView pcIcon = ViewBindings.findChildViewById(rootView, id);
      if (pcIcon == null) {
        break missingId;
      }

      id = R.id.iv_tablet;
      ImageView tabletIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabletIcon == null) {
        break missingId;
      }

      id = R.id.list_item;
      // ForegroundRelativeLayout comes from this app's widget package; the generic lookup casts to
      // it, so a view of another class under list_item throws ClassCastException.
      ForegroundRelativeLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_category;
      RadiusTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tv_is_realtime_reward;
      TextView realtimeReward = ViewBindings.findChildViewById(rootView, id);
      if (realtimeReward == null) {
        break missingId;
      }

      id = R.id.tv_loi;
      RadiusTextView loi = ViewBindings.findChildViewById(rootView, id);
      if (loi == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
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

      // Reached only after all thirteen lookups succeed; the root must be a FrameLayout for this
      // cast.
      return new ItemSurveyBinding((FrameLayout) rootView, iconFirst, mobileIcon, moreIcon, pcIcon,
          tabletIcon, listItem, space, category, realtimeReward, loi, point, surveyNo, title);
    }
    // Example: with every view present except tv_point, the checks pass through tv_loi, id is
    // R.id.tv_point when the break happens, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
