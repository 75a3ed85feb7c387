/*
 * Wraps one inflated item_live_quickpoll row: a LinearLayout root and the cardBox layout, plus a
 * thumbnail, and text views for author, countdown, deadline, label, point, qualification, title,
 * vote and vote count. inflate creates the view tree and passes it to bind. bind resolves ten
 * children by ID in a fixed order and stops at the first one missing, throwing with its resource
 * name. The field contentLayout is not looked up; it is the root itself, so contentLayout and
 * rootView name the same object. Several fields use the RadiusTextView and TimerTextView classes,
 * so each lookup also relies on the found view having the expected class.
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
import com.lorlezo.shared.widget.TimerTextView;

public final class ItemLiveQuickpollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardBox;

  /**
   * Refers to the same LinearLayout as rootView, as assigned in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView author;

  @NonNull
  public final TimerTextView countdownTimer;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final RadiusTextView label;

  @NonNull
  public final RadiusTextView point;

  @NonNull
  public final TextView qualification;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadiusTextView vote;

  @NonNull
  public final TextView voteCount;

  /**
   * Takes thirteen views in a fixed order that bind must match; the constructor does no checks of
   * its own.
   */
  public ItemLiveQuickpollBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBox,
      @NonNull LinearLayout contentLayout, @NonNull ImageView thumbnail, @NonNull TextView author,
      @NonNull TimerTextView countdownTimer, @NonNull TextView deadline,
      @NonNull RadiusTextView label, @NonNull RadiusTextView point,
      @NonNull TextView qualification, @NonNull TextView title, @NonNull RadiusTextView vote,
      @NonNull TextView voteCount) {
    this.rootView = rootView;
    this.cardBox = cardBox;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.author = author;
    this.countdownTimer = countdownTimer;
    this.deadline = deadline;
    this.label = label;
    this.point = point;
    this.qualification = qualification;
    this.title = title;
    this.vote = vote;
    this.voteCount = voteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root LinearLayout rather than parent;
    // parent only adds layout params unless attachToParent triggers addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_live_quickpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuickpollBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // id is set before each lookup, so after a break it names the failed view; if cardBox through
    // tv_label are found but tv_point is not, the message names tv_point.
    missingId: {
      id = R.id.cardBox;
      LinearLayout cardBox = ViewBindings.findChildViewById(rootView, id);
      if (cardBox == null) {
        break missingId;
      }

      // The content layout is the root itself rather than a child, so no lookup is done. The cast
      // runs after the cardBox lookup, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_countdown_timer;
      // The view found under this ID must be a TimerTextView, otherwise the assignment throws
      // ClassCastException.
      TimerTextView countdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.tv_label;
      // label, point and vote are each assigned to a RadiusTextView, so each of those IDs must
      // resolve to that class.
      RadiusTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RadiusTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      RadiusTextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      id = R.id.tv_voteCount;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. rootView and contentLayout are passed as the
      // same LinearLayout, one after the other.
      return new ItemLiveQuickpollBinding((LinearLayout) rootView, cardBox, contentLayout,
          thumbnail, author, countdownTimer, deadline, label, point, qualification, title, vote,
          voteCount);
    }
    // Reached only through a break, so id holds the first ID that did not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
