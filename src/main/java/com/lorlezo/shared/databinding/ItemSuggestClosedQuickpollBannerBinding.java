/*
 * Binds the item_suggest_closed_quickpoll_banner layout, which exposes only its RelativeLayout
 * root; inflate creates the view and bind wraps it without looking up any child views.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlezo.shared.R;

public final class ItemSuggestClosedQuickpollBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemSuggestClosedQuickpollBannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestClosedQuickpollBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestClosedQuickpollBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to parent;
    // attachment, if asked for, happens through addView below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_closed_quickpoll_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestClosedQuickpollBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a RelativeLayout.
    return new ItemSuggestClosedQuickpollBannerBinding((RelativeLayout) rootView);
  }
}
