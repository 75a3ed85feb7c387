/*
 * Binds the fragment_vote layout: a RelativeLayout root whose card, thumbnail, list, dividers and
 * text views are all required. Both inflate overloads hand the tree to bind. bind resolves
 * seventeen ids one after another, breaks out at the first miss and reports that id in a
 * NullPointerException. If every id resolves, bind passes the views, with the root cast to
 * RelativeLayout, to the constructor in field order. getRoot returns the root. Adding a view to
 * the layout means adding a field, a constructor parameter and a lookup step in the same order.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.GradientImageView;
import com.lorlezo.shared.widget.TimerTextView;

public final class FragmentVoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed only as View, so bind checks that a view exists under bottom_border but puts no limit on
   * its class. The same holds for marginView and topDivider.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final CardView container;

  /**
   * GradientImageView and TimerTextView come from this project's widget package, so the layout
   * must declare those exact classes under iv_thumbnail and tv_countdown_timer.
   */
  @NonNull
  public final GradientImageView thumbnail;

  @NonNull
  public final View marginView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RadiusTextView ageText;

  @NonNull
  public final RadiusTextView categoryText;

  @NonNull
  public final TimerTextView countdownTimer;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RadiusTextView genderText;

  @NonNull
  public final RadiusTextView labelText;

  @NonNull
  public final RadiusTextView pointText;

  @NonNull
  public final TextView poundSignText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView voteCountText;

  /**
   * Parameters are positional and many share a type. Swapping, for example, deadlineText and
   * titleText still compiles but wires each field to the other view.
   */
  public FragmentVoteBinding(@NonNull RelativeLayout rootLayout, @NonNull View bottomBorder,
      @NonNull CardView container, @NonNull GradientImageView thumbnail, @NonNull View marginView,
      @NonNull RecyclerView recyclerView, @NonNull View topDivider,
      @NonNull RadiusTextView ageText, @NonNull RadiusTextView categoryText,
      @NonNull TimerTextView countdownTimer, @NonNull TextView deadlineText,
      @NonNull TextView descriptionText, @NonNull RadiusTextView genderText,
      @NonNull RadiusTextView labelText, @NonNull RadiusTextView pointText,
      @NonNull TextView poundSignText, @NonNull TextView titleText, @NonNull TextView voteCountText) {
    this.rootLayout = rootLayout;
    this.bottomBorder = bottomBorder;
    this.container = container;
    this.thumbnail = thumbnail;
    this.marginView = marginView;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.ageText = ageText;
    this.categoryText = categoryText;
    this.countdownTimer = countdownTimer;
    this.deadlineText = deadlineText;
    this.descriptionText = descriptionText;
    this.genderText = genderText;
    this.labelText = labelText;
    this.pointText = pointText;
    this.poundSignText = poundSignText;
    this.titleText = titleText;
    this.voteCountText = voteCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. When attachToParent is true the
    // view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups run from bottom_border to tv_voteCount. If tv_age and tv_title are both missing,
    // only tv_age is reported, because the first break ends the block.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      GradientImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.marginView;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_age;
      RadiusTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_category;
      RadiusTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // The generic result is cast to TimerTextView on assignment. A plain TextView under this id
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.tv_countdown_timer;
      TimerTextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView deadlineText = ViewBindings.findChildViewById(rootView, id);
      if (deadlineText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      RadiusTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      RadiusTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RadiusTextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.tv_pound_sign;
      TextView poundSignText = ViewBindings.findChildViewById(rootView, id);
      if (poundSignText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_voteCount;
      TextView voteCountText = ViewBindings.findChildViewById(rootView, id);
      if (voteCountText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. The root cast
      // requires a RelativeLayout at the top of the layout.
      return new FragmentVoteBinding((RelativeLayout) rootView, bottomBorder, container, thumbnail,
          marginView, recyclerView, topDivider, ageText, categoryText, countdownTimer, deadlineText,
          descriptionText, genderText, labelText, pointText, poundSignText, titleText,
          voteCountText);
    }
    // id still holds the last id tried, which is the one that was not found. For example, a
    // missing tv_voteCount yields a message ending in id/tv_voteCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
