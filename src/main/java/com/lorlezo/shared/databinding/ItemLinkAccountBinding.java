/*
 * Wraps one inflated item_link_account row: a RelativeLayout root holding an icon ImageView, a
 * RadiusTextView for status and a title TextView. inflate creates the view tree and hands it to
 * bind. bind resolves the three children in the order icon, status, title. It throws a
 * NullPointerException naming the first ID it cannot resolve, so every field of a returned binding
 * is set.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class ItemLinkAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RadiusTextView status;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; the lookups and checks happen in bind.
   */
  public ItemLinkAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RadiusTextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it, with layout params from parent when
    // one is given; addView then attaches it if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_link_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it; with the icon
    // found but status absent, the message names tv_status.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // The found view is assigned to a RadiusTextView, so a view with this ID of another class
      // throws ClassCastException.
      RadiusTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLinkAccountBinding((RelativeLayout) rootView, icon, status, title);
    }
    // Converts the failed ID into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
