/*
 * Binds the comment input dialog's layout: an edit text, plus text views for an error message, a
 * submit action and a word count. bind looks up four child ids in order and throws a
 * NullPointerException naming the first one that is absent. inputParent is not looked up at all:
 * it is the root view itself, so the fields inputParent and rootView always hold the same object.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.rentelix.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadiusEditText etComment;

  /**
   * The same object as rootView. It comes from casting the root in bind, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout inputParent;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWordCount;

  public DialogCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusEditText etComment, @NonNull RelativeLayout inputParent,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvSubmit, @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.inputParent = inputParent;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSubmit = tvSubmit;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind. A true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order decides the message: if et_comment and tv_submit are both missing, only
    // et_comment is named.
    missingId: {
      id = R.id.et_comment;
      RadiusEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this step can never break out. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout inputParent = (RelativeLayout) rootView;

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once through inputParent, so
      // both fields refer to one view.
      return new DialogCommentInputBinding((RelativeLayout) rootView, etComment, inputParent,
          tvErrorMessage, tvSubmit, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
