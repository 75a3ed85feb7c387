/*
 * Binds the activity_login layout: six required children under a LinearLayout root, including a
 * SlidingTabLayout and a ViewPager. The inflate overloads inflate the layout detached, add it to
 * the parent on request and pass the root to bind. bind builds the binding only when every lookup
 * succeeds and otherwise throws, naming the first missing id. Two field names differ from their
 * ids, as noted below.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPlaceholder;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final View rectangle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Bound from the id tab, not from an id named after the field.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * Bound from the id vp; searching the layout for the field name will not find it.
   */
  @NonNull
  public final ViewPager viewPager;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPlaceholder,
      @NonNull NavigationToolbar navigationToolbar, @NonNull View rectangle,
      @NonNull NestedScrollView scrollView, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etPlaceholder = etPlaceholder;
    this.navigationToolbar = navigationToolbar;
    this.rectangle = rectangle;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the root itself; attaching below calls addView on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets which id the exception reports: et_placeholder, navigation_toolbar,
   * rectangle, scrollView, tab, vp.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.et_placeholder;
      EditText etPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceholder == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.rectangle;
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A view with id tab that is not a SlidingTabLayout fails here with ClassCastException
      // rather than the missing-view message.
      id = R.id.tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six children were found; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityLoginBinding((LinearLayout) rootView, etPlaceholder, navigationToolbar,
          rectangle, scrollView, tabLayout, viewPager);
    }
    // Converts the int id to its full resource name. For example, if the layout lacks vp, the
    // message names vp rather than viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
