/*
 * Wraps the load-more footer layout, whose root is itself the only bound view, a TextView, so
 * there are no child lookups and no missing-id path.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.rentelix.R;

public final class FooterLoadMoreCommentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FooterLoadMoreCommentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterLoadMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterLoadMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_load_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bind methods here, this one only checks for a null root and throws
   * NullPointerException with the message rootView. It then casts, and a root that is not a
   * TextView throws ClassCastException.
   */
  @NonNull
  public static FooterLoadMoreCommentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterLoadMoreCommentBinding((TextView) rootView);
  }
}
