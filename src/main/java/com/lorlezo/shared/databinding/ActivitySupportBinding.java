/*
 * Gives the support screen typed access to its views. inflate builds the tree from
 * R.layout.activity_support and hands the root to bind, which finds nine required children by id
 * and keeps them in final fields. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first one not found, so dropping or renaming one of these ids in
 * the layout fails at binding time. The root itself must be a LinearLayout, or the cast in bind
 * throws.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

/**
 * Binds activity_support: the support page with its search box, category grid and FAQ list.
 * Written from the ids the layout holds and the names the screen reads.
 */
public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final RadiusEditText etSearch;

  @NonNull
  public final RecyclerView faqRecv;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLabel;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar navigationToolbar, @NonNull RadiusEditText etSearch, @NonNull RecyclerView faqRecv, @NonNull ImageView imgTop, @NonNull ImageView ivClear, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView, @NonNull TextView tvCategory, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.navigationToolbar = navigationToolbar;
    this.etSearch = etSearch;
    this.faqRecv = faqRecv;
    this.imgTop = imgTop;
    this.ivClear = ivClear;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvCategory = tvCategory;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // below by addView, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a miss it names the view that was not found.
    int id;
    // Every miss breaks out of this labeled block with id still set. A full match returns from
    // inside, so the lines after the block run only on a miss.
    missingId: {
      id = R.id.navigation_toolbar;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and returns null if rootView is not a ViewGroup.
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      RadiusEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.faqRecv;
      RecyclerView faqRecv = ViewBindings.findChildViewById(rootView, id);
      if (faqRecv == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, navigationToolbar, etSearch, faqRecv, imgTop, ivClear, nestedScrollView, recyclerView, tvCategory, tvLabel);
    }
    // getResourceName gives the full name, for example com.lorlezo.shared:id/et_search when the
    // search box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
