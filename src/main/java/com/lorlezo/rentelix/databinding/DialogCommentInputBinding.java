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

/**
 * Binding for the comment input dialog. inputParent is the root itself, not a separate child.
 */
public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadiusEditText commentInput;

  @NonNull
  public final RelativeLayout inputParent;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public DialogCommentInputBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusEditText commentInput, @NonNull RelativeLayout inputParent,
      @NonNull TextView placeholder, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.inputParent = inputParent;
    this.placeholder = placeholder;
    this.text1 = text1;
    this.text2 = text2;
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
    // Inflated unattached and added only on request, which needs a non-null parent.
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
    missingId: {
      id = R.id.et_comment;
      RadiusEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // No lookup is done for inputParent, so it can never be reported missing and is always the
      // same object as rootView. The cast comes after the comment input lookup, so a missing input
      // is reported before a root that is not a RelativeLayout.
      RelativeLayout inputParent = (RelativeLayout) rootView;

      id = R.id.tv_error_message;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new DialogCommentInputBinding((RelativeLayout) rootView, commentInput, inputParent,
          placeholder, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
