/*
 * Holds typed references to the LinearLayout root and the two TextViews of the
 * header_home_notification layout. Callers get an instance from inflate, which inflates the layout
 * and then calls bind, or from bind on a view tree they already have. bind finds each required
 * child by id and throws if one is absent.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class HeaderHomeNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvReadAll;

  public HeaderHomeNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClearAll, @NonNull TextView tvReadAll) {
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root takes its layout params, and the root is attached
   * by hand below; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static HeaderHomeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    missingId: {
      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderHomeNotificationBinding((LinearLayout) rootView, tvClearAll, tvReadAll);
    }
    // If tv_clear_all is present but tv_read_all is not, id still holds tv_read_all here, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
