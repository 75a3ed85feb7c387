/*
 * Wraps simple_list_item, whose whole layout is a single TextView, so both fields point at that
 * one view. No child lookup takes place, so the only ways bind fails are a null root or a root
 * that is not a TextView.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.R;

public final class SimpleListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public SimpleListItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemBinding bind(@NonNull View rootView) {
    // Without any findChildViewById call, this explicit check is what turns a null root into a
    // NullPointerException named rootView, not a failure inside a cast or a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root view itself, cast again, so text and rootView always refer to the same
    // object.
    TextView text = (TextView) rootView;

    return new SimpleListItemBinding((TextView) rootView, text);
  }
}
