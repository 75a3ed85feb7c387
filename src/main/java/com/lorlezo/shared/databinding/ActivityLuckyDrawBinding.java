/*
 * Gives typed access to the views of the lucky-draw layout, so callers use public fields instead
 * of looking views up by id. A binding is made in one of two ways: inflate builds
 * R.layout.activity_lucky_draw and hands its root to bind, or bind is called directly on a view
 * tree built elsewhere. bind looks up all fourteen child views in a fixed order and either returns
 * a complete binding or throws. A returned instance therefore never holds a null field.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.DotTextView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

/**
 * Holds view references only, with no other state. Every field is final and set once by the
 * constructor, so the same views are returned for the life of the instance.
 */
public final class ActivityLuckyDrawBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadiusTextView tvCheckIn;

  @NonNull
  public final RadiusTextView tvDraw;

  @NonNull
  public final TextView tvImportantNote;

  @NonNull
  public final DotTextView tvNoteContent1;

  @NonNull
  public final DotTextView tvNoteContent2;

  @NonNull
  public final RadiusTextView tvSurvey;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each argument as given without checking it; the non-null guarantee comes from bind,
   * which only calls this after every lookup has succeeded.
   */
  public ActivityLuckyDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout frame, @NonNull GridView gridView, @NonNull ImageView ivThumbnail,
      @NonNull NavigationToolbar navigationToolbar, @NonNull XNestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RadiusTextView tvCheckIn,
      @NonNull RadiusTextView tvDraw, @NonNull TextView tvImportantNote,
      @NonNull DotTextView tvNoteContent1, @NonNull DotTextView tvNoteContent2,
      @NonNull RadiusTextView tvSurvey, @NonNull TextView tvTicketNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.gridView = gridView;
    this.ivThumbnail = ivThumbnail;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvCheckIn = tvCheckIn;
    this.tvDraw = tvDraw;
    this.tvImportantNote = tvImportantNote;
    this.tvNoteContent1 = tvNoteContent1;
    this.tvNoteContent2 = tvNoteContent2;
    this.tvSurvey = tvSurvey;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete RelativeLayout type rather than plain View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params and
    // returns the inflated root rather than parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_lucky_draw, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view NullPointerException, this throws ClassCastException if a found view
   * is not of the declared field type.
   */
  @NonNull
  public static ActivityLuckyDrawBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves id holding
    // the view that was not found. For example, if tv_draw is absent, the seven lookups before it
    // succeed, and id equals R.id.tv_draw when control reaches the throw.
    missingId: {
      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      RadiusTextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      RadiusTextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_important_note;
      TextView tvImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantNote == null) {
        break missingId;
      }

      id = R.id.tv_note_content_1;
      DotTextView tvNoteContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent1 == null) {
        break missingId;
      }

      id = R.id.tv_note_content_2;
      DotTextView tvNoteContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent2 == null) {
        break missingId;
      }

      id = R.id.tv_survey;
      RadiusTextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      id = R.id.tv_ticket_number;
      TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The RelativeLayout cast happens here, after
      // the lookups, so a wrong root type fails with ClassCastException rather than the
      // missing-view message.
      return new ActivityLuckyDrawBinding((RelativeLayout) rootView, frame, gridView, ivThumbnail,
          navigationToolbar, nestedScrollView, recyclerView, tvCheckIn, tvDraw, tvImportantNote,
          tvNoteContent1, tvNoteContent2, tvSurvey, tvTicketNumber, tvTitle);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message names,
    // say, id/tv_draw instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
