/*
 * Wraps the view_clause row: a LinearLayout root with two icons, a title, a remark and an
 * underline view. inflate builds the tree and passes it to bind, which takes contentLayout from
 * the root and then resolves the five children in order. It returns a complete binding or throws
 * with the name of the first missing ID.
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

import com.lorlezo.shared.R;

public final class ViewClauseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View underline;

  public ViewClauseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView arrowIcon, @NonNull ImageView icon, @NonNull TextView remarkText,
      @NonNull TextView titleText, @NonNull View underline) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.remarkText = remarkText;
    this.titleText = titleText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, and with true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClauseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, so contentLayout and rootView are the same object. The
      // cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing ID can be reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves it on the first missing view in the order
      // arrowIcon, icon, remark, title, underline.
      id = R.id.iv_arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // underline is typed as plain View, so any view class with this ID is accepted.
      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new ViewClauseBinding((LinearLayout) rootView, contentLayout, arrowIcon, icon,
          remarkText, titleText, underline);
    }
    // Reached only by a break, when id names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
