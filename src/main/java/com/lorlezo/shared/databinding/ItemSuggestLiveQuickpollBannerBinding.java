/*
 * Binds the item_suggest_live_quickpoll_banner layout, giving typed fields for its card, image,
 * text views and vote view. inflate creates the tree and passes it to bind, which looks up each
 * required child by ID in a fixed order and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing ID.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class ItemSuggestLiveQuickpollBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cardBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView qualification;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadiusTextView vote;

  /**
   * All nine views must be non-null; when built through bind, contentLayout is the same object as
   * rootView.
   */
  public ItemSuggestLiveQuickpollBannerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cardBox, @NonNull LinearLayout contentLayout,
      @NonNull ImageView image, @NonNull TextView author, @NonNull TextView qualification,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull RadiusTextView vote) {
    this.rootView = rootView;
    this.cardBox = cardBox;
    this.contentLayout = contentLayout;
    this.image = image;
    this.author = author;
    this.qualification = qualification;
    this.subtitle = subtitle;
    this.title = title;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestLiveQuickpollBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestLiveQuickpollBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; addView attaches the view when asked.
    View root = inflater.inflate(R.layout.item_suggest_live_quickpoll_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestLiveQuickpollBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one to report.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.cardBox;
      RelativeLayout cardBox = ViewBindings.findChildViewById(rootView, id);
      if (cardBox == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root cast to LinearLayout, so it and rootView
      // refer to the same view.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView qualification = ViewBindings.findChildViewById(rootView, id);
      if (qualification == null) {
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

      // tv_vote must be a RadiusTextView; findChildViewById's generic result is cast to the
      // declared type, so a view of another class fails with ClassCastException.
      id = R.id.tv_vote;
      RadiusTextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      return new ItemSuggestLiveQuickpollBannerBinding((LinearLayout) rootView, cardBox,
          contentLayout, image, author, qualification, subtitle, title, vote);
    }
    // Example: if cardBox and image are found but tv_author is absent, id still holds
    // R.id.tv_author here, and the message ends with its full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
