/*
 * Binds the item_quickpoll_result layout: a RelativeLayout root holding two image views, a
 * UIProgressBar and four text views, all required. The inflate overloads create the tree and route
 * it through bind. bind looks up each child in a fixed order and builds the binding only when all
 * seven are found. The first absent child stops the chain at once and is named in the thrown
 * exception, so the ids after it are not searched.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.UIProgressBar;

public final class ItemQuickpollResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final UIProgressBar progress;

  @NonNull
  public final TextView tvDescription;

  /**
   * Typed as an ImageView, so the view with the tv_expand id must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvExpand;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteCount;

  public ItemQuickpollResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull UIProgressBar progress, @NonNull TextView tvDescription,
      @NonNull ImageView tvExpand, @NonNull TextView tvPercentage, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.progress = progress;
    this.tvDescription = tvDescription;
    this.tvExpand = tvExpand;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickpollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params, but leaves attaching to addView, which runs only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quickpoll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by that id.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup result is assigned to UIProgressBar, so the view with this id must be of that
      // widget type.
      UIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      ImageView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required child exists and the binding can
      // be built.
      id = R.id.tv_voteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      return new ItemQuickpollResultBinding((RelativeLayout) rootView, ivCheck, progress,
          tvDescription, tvExpand, tvPercentage, tvTitle, tvVoteCount);
    }
    // For example, if tv_percentage is absent, id still holds R.id.tv_percentage from its lookup.
    // The message therefore names that resource, not tv_title or any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
