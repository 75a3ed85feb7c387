/*
 * Binds the fragment_announcement layout, a SmartRefreshLayout root holding a RecyclerView. Either
 * inflate overload inflates the layout and passes the tree to bind, which looks up only the
 * RecyclerView by id. The refreshLayout field is not searched for but is the root itself, so
 * rootView and refreshLayout refer to the same object.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentAnnouncementBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView takes layout params from parent while
    // still handing bind the layout's own root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as refreshLayout; if it is not a SmartRefreshLayout this cast throws
      // ClassCastException before any binding is built.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentAnnouncementBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
