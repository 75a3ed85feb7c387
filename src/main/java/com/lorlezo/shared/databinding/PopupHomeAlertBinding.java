/*
 * Wraps the popup_home_alert layout so callers reach its root RelativeLayout, two text views and
 * two images through final fields instead of repeated lookups. Both inflate methods build the view
 * tree and pass it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind either returns a binding with every field filled or throws, so no field is ever null.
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

import com.lorlezo.shared.R;

public final class PopupHomeAlertBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView megaphoneImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  public PopupHomeAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull ImageView megaphoneImage, @NonNull ImageView closeImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.megaphoneImage = megaphoneImage;
    this.closeImage = closeImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout_width and
    // layout_height into LayoutParams, so those are settled only when the view is later added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees the same root either way. Attaching
    // is done by hand below, which means attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.popup_home_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so on a break id still names the view that was not
    // found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_urvi_megaphone;
      ImageView megaphoneImage = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new PopupHomeAlertBinding((RelativeLayout) rootView, btnOk, megaphoneImage,
          closeImage, contentText);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
