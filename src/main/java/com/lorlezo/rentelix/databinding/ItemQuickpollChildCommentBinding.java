/*
 * Gives typed access to item_quickpoll_child_comment: a RelativeLayout root with an action icon, a
 * rounded avatar, a comment EditText and four text views. bind looks up seven children by id, in
 * the order the fields are declared, and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. contentLayout is not looked up; it is
 * the root view again. Both inflate methods inflate the layout and then call bind.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemQuickpollChildCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * bind sets this to rootView itself, so it is the same object as rootLayout, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed EditText, so the layout's tv_comment view must be an EditText or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvComment;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvUsername;

  /**
   * Takes the views as given, with no null or identity checks; bind passes the root for both
   * rootLayout and contentLayout.
   */
  public ItemQuickpollChildCommentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivAction, @NonNull RoundedImageView ivAvatar,
      @NonNull RelativeLayout contentLayout, @NonNull EditText tvComment,
      @NonNull TextView tvCreator, @NonNull TextView tvLike, @NonNull TextView tvReport,
      @NonNull TextView tvUsername) {
    this.rootLayout = rootLayout;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.contentLayout = contentLayout;
    this.tvComment = tvComment;
    this.tvCreator = tvCreator;
    this.tvLike = tvLike;
    this.tvReport = tvReport;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuickpollChildCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollChildCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_quickpoll_child_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollChildCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break skips the return and jumps to the exception, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast comes after the avatar lookup, so a missing iv_action or iv_avatar is reported
      // before a non-RelativeLayout root throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      EditText tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as rootLayout and through contentLayout.
      return new ItemQuickpollChildCommentBinding((RelativeLayout) rootView, ivAction, ivAvatar,
          contentLayout, tvComment, tvCreator, tvLike, tvReport, tvUsername);
    }
    // Example: if tv_like and tv_report are both absent, the tv_like check breaks first, so only
    // tv_like is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
