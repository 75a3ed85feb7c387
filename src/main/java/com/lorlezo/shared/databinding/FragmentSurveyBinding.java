/*
 * Binds the fragment_survey layout, whose root is a SmartRefreshLayout holding a RecyclerView.
 * Both inflate overloads end in bind, which finds only the list by id. The root view is stored
 * twice, as rootLayout and as refreshLayout, so both fields refer to one object. A missing list
 * raises a NullPointerException with the id's resource name.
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

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSurveyBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false keeps parent-based layout params but leaves attaching to
    // the check below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a child, so no lookup or missing-id check
      // applies to it.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentSurveyBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    // Only one lookup can fail, so this message always names id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
