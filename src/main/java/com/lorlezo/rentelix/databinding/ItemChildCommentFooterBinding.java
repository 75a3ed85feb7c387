/*
 * Gives typed access to the item_child_comment_footer layout: a LinearLayout root, a divider and
 * two text views. bind looks up divider, tv_hide and tv_reply in that order and throws a
 * NullPointerException naming the first one it cannot find. Both inflate methods inflate the
 * layout and then hand the result to bind.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

/**
 * divider, tvHide and tvReply are looked up by id. footerLayout is not a
 * separate view but the root again.
 */
public final class ItemChildCommentFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvReply;

  /**
   * Does no checks, and bind passes the same object for rootLayout and footerLayout.
   */
  public ItemChildCommentFooterBinding(@NonNull LinearLayout rootLayout,
      @NonNull View divider, @NonNull LinearLayout footerLayout,
      @NonNull TextView tvHide, @NonNull TextView tvReply) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.tvHide = tvHide;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemChildCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides LayoutParams, and attaching happens just
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_child_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemChildCommentFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any failed lookup skips the return and lands at the exception, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast sits between the divider and tv_hide lookups, so a missing divider is reported
      // before a non-LinearLayout root can throw ClassCastException.
      LinearLayout footerLayout = (LinearLayout) rootView;

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new ItemChildCommentFooterBinding((LinearLayout) rootView, divider, footerLayout,
          tvHide, tvReply);
    }
    // Example: if only tv_reply is missing, the divider and tv_hide lookups succeed, id holds
    // R.id.tv_reply, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
