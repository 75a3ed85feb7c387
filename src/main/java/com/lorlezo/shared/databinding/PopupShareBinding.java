/*
 * Wraps the popup_share layout, a RadiusLinearLayout root holding a GridView and a close image, so
 * callers use fields instead of findViewById. inflate builds the tree and passes it to bind, which
 * returns a binding only if both children are found and otherwise throws naming the absent one.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.lorlezo.shared.R;

public final class PopupShareBinding implements ViewBinding {
  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView closeImage;

  public PopupShareBinding(@NonNull RadiusLinearLayout rootView, @NonNull GridView gridView,
      @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the addView below does it only when asked, and
    // it needs a non-null parent then.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The grid is looked up before the close image, so if both are absent only gridView is named
      // in the exception.
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The cast to RadiusLinearLayout happens last, so a wrong root type fails only after both
      // children were found.
      return new PopupShareBinding((RadiusLinearLayout) rootView, gridView, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
