/*
 * Wraps one inflated item_file_name row: a RelativeLayout root holding an ImageView bound as
 * delete and a TextView for the file name. inflate creates the tree and optionally adds it to a
 * parent. bind finds iv_delete and then tv_fileName, throwing with the resource name of the first
 * one absent. A binding that is returned therefore always has both views.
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

public final class ItemFileNameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileName;

  /**
   * Stores references only; no lookup or null check happens here.
   */
  public ItemFileNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView fileName) {
    this.rootView = rootView;
    this.delete = delete;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, and
    // the return value is the root itself; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileNameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // Each ID is stored before its lookup, so a break leaves id pointing at the view that was not
    // found; with iv_delete present and tv_fileName absent the message names tv_fileName.
    missingId: {
      id = R.id.iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemFileNameBinding((RelativeLayout) rootView, delete, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
