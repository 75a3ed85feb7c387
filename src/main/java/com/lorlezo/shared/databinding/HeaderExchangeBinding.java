/*
 * Binds the header_exchange layout: a ConstraintLayout root with an image and two text views.
 * inflate builds the tree and bind resolves img_exchange_top, tv_label and tv_sort in that order.
 * When all are present, bind passes them with the root to the constructor, and getRoot later
 * returns the root. The first id that is absent is named in a NullPointerException, and a view of
 * the wrong class under a known id fails on the cast at assignment.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class HeaderExchangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView exchangeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView sortText;

  public HeaderExchangeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView exchangeImage, @NonNull TextView labelText, @NonNull TextView sortText) {
    this.rootLayout = rootLayout;
    this.exchangeImage = exchangeImage;
    this.labelText = labelText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HeaderExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. The view joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.header_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderExchangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The image is looked up first, so it is the one reported if it and the text views are all
      // missing.
      id = R.id.img_exchange_top;
      ImageView exchangeImage = ViewBindings.findChildViewById(rootView, id);
      if (exchangeImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // tv_sort is the last required child, and reaching the return below means all three were
      // found.
      id = R.id.tv_sort;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new HeaderExchangeBinding((ConstraintLayout) rootView, exchangeImage, labelText,
          sortText);
    }
    // getResourceName maps the failed int id back to its package:type/entry name. For example, a
    // missing tv_sort gives a message ending in id/tv_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
