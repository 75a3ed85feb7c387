/*
 * Binds the fragment_live_quickpoll layout, whose SmartRefreshLayout root contains a RecyclerView
 * and a SmartRefreshHorizontal. Both inflate overloads inflate the layout and call bind. bind
 * looks up recyclerView and then refreshHorizontalLayout, stopping at the first that is absent,
 * and takes the root itself as refreshLayout. The result carries two refresh containers: the
 * vertical one equal to rootView and a horizontal one found by id.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveQuickpollBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id refreshHorizontalLayout, which differs from this field's name.
   */
  @NonNull
  public final SmartRefreshHorizontal refreshHorizontal;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentLiveQuickpollBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshHorizontal refreshHorizontal,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshHorizontal = refreshHorizontal;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached, then attached by addView only on request; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_quickpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveQuickpollBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recyclerView was found, so if both are absent the error names
      // recyclerView, not refreshHorizontalLayout.
      id = R.id.refreshHorizontalLayout;
      SmartRefreshHorizontal refreshHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (refreshHorizontal == null) {
        break missingId;
      }

      // The root serves as refreshLayout and must be a SmartRefreshLayout, otherwise this cast
      // throws ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentLiveQuickpollBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshHorizontal, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
