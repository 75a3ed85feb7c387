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

/**
 * This binding has the same nine fields and id list as the child-comment binding; only the
 * inflated layout differs. Both layouts must keep these ids and view types.
 */
public final class ItemQuickpollRootCommentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView likeText;

  public ItemQuickpollRootCommentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull RoundedImageView avatarImage,
      @NonNull RelativeLayout contentLayout, @NonNull EditText commentInput,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView bodyText,
      @NonNull TextView likeText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.commentInput = commentInput;
    this.nameText = nameText;
    this.timeText = timeText;
    this.bodyText = bodyText;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemQuickpollRootCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollRootCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root.
    // Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quickpoll_root_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollRootCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup ends the block and its id is named in the exception. Later views are
    // not checked.
    missingId: {
      id = R.id.iv_action;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a lookup, so it always equals rootLayout. This cast
      // runs before the remaining lookups, so a wrong root type throws ClassCastException first.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      return new ItemQuickpollRootCommentBinding((RelativeLayout) rootView, iconImage, avatarImage,
          contentLayout, commentInput, nameText, timeText, bodyText, likeText);
    }
    // getResourceName gives package:type/entry for the missing id. An id unknown to the resources
    // throws there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
