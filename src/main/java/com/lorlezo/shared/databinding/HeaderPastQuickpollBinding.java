/*
 * Binds the header_past_quickpoll layout, whose RelativeLayout root holds an EditText, three
 * ImageViews, a RadiusRelativeLayout, a TagFlowLayout and a TextView. bind checks the seven child
 * ids one after another and builds the instance only when all of them are found. inflate inflates
 * the layout and then calls bind. The fields are final and are set once in the constructor.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.lorlezo.shared.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class HeaderPastQuickpollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadiusRelativeLayout searchView;

  @NonNull
  public final TagFlowLayout tag;

  @NonNull
  public final TextView tvFilter;

  /**
   * Takes the views in the order bind finds them and does no null checks of its own, so it relies
   * on bind, or on a direct caller, to pass real views.
   */
  public HeaderPastQuickpollBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull RadiusRelativeLayout searchView, @NonNull TagFlowLayout tag,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.searchView = searchView;
    this.tag = tag;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPastQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPastQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params;
    // addView below attaches it only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_past_quickpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPastQuickpollBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    // Seven lookups run in a fixed order, from et_search through tv_filter, and the first that
    // returns null ends the block.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      RadiusRelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tag;
      TagFlowLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // All seven views have been found by this point; rootView must be a RelativeLayout, or the
      // cast fails.
      return new HeaderPastQuickpollBinding((RelativeLayout) rootView, etSearch, ivClear, ivFilter,
          ivSearch, searchView, tag, tvFilter);
    }
    // Example: if tag is absent, id was last set to R.id.tag, so the exception names tag and the
    // lookup for tv_filter never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
