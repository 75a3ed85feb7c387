/*
 * Binds the fragment_quickpoll layout: a LinearLayout root holding a SlidingTabLayout and a
 * NoScrollViewPager. inflate builds the tree and hands it to bind. bind resolves the tab strip and
 * then the pager by id before building the holder. A view missing under either id stops binding
 * with a NullPointerException that names the first such id. A view found under the right id but of
 * another class fails on the cast at assignment.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.mobile.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentQuickpollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  public FragmentQuickpollBinding(@NonNull LinearLayout rootLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view is attached after inflation, and only
    // when attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.fragment_quickpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickpollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The tab strip is checked before the pager. If both are missing, the error names tab, not
      // vp.
      id = R.id.tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both child
      // lookups have succeeded.
      return new FragmentQuickpollBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
