/*
 * Gives typed access to the views of the item_ongoing_event layout: a LinearLayout root, a nested
 * LinearLayout, an ImageView, three RadiusTextViews and four TextViews, plus a container field.
 * Both inflate overloads build the tree and pass it to bind. bind checks eight children by id in a
 * fixed order and throws with the name of the first one it cannot find. container is not looked
 * up; it is the root itself. All fields are final and point into the one tree given to bind.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class ItemOngoingEventBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardBox;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RadiusTextView tvAge;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final RadiusTextView tvGender;

  @NonNull
  public final RadiusTextView tvParticipate;

  @NonNull
  public final TextView tvQualification;

  @NonNull
  public final TextView tvTitle;

  public ItemOngoingEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBox,
      @NonNull LinearLayout container, @NonNull ImageView ivThumbnail,
      @NonNull RadiusTextView tvAge, @NonNull TextView tvAuthor, @NonNull TextView tvDeadline,
      @NonNull RadiusTextView tvGender, @NonNull RadiusTextView tvParticipate,
      @NonNull TextView tvQualification, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardBox = cardBox;
    this.container = container;
    this.ivThumbnail = ivThumbnail;
    this.tvAge = tvAge;
    this.tvAuthor = tvAuthor;
    this.tvDeadline = tvDeadline;
    this.tvGender = tvGender;
    this.tvParticipate = tvParticipate;
    this.tvQualification = tvQualification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOngoingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOngoingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. When attachToParent is true, the parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_ongoing_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOngoingEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardBox;
      LinearLayout cardBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBox == null) {
        break missingId;
      }

      // No id lookup or null check is made here. The root is cast, so a root that is not a
      // LinearLayout throws ClassCastException at this point, before any later child is checked.
      // If cardBox was missing, this line is never reached.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_age;
      // The three RadiusTextView lookups cast to the class imported from com.aries.ui.view.radius,
      // so the layout must use that class or a subclass under tv_age, tv_gender and
      // tv_participate.
      RadiusTextView tvAge = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      RadiusTextView tvGender = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_participate;
      RadiusTextView tvParticipate = (RadiusTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParticipate == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView tvQualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same LinearLayout: the first argument casts rootView
      // again, and the third passes the earlier cast.
      return new ItemOngoingEventBinding((LinearLayout) rootView, cardBox, container, ivThumbnail,
          tvAge, tvAuthor, tvDeadline, tvGender, tvParticipate, tvQualification, tvTitle);
    }
    // id is the last id that was assigned before the break. For example, if cardBox and
    // iv_thumbnail resolve but tv_age does not, the message carries the resource name of tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
