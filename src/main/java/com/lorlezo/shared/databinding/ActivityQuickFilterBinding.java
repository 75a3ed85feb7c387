/*
 * Binds the quick filter layout: either inflate overload inflates R.layout.activity_quick_filter
 * and passes its root to bind, which finds the seven child views by id and hands them, with the
 * root, to the constructor. The resulting object only stores these references. A missing child
 * stops construction with a NullPointerException that names the first id that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityQuickFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TagFlowLayout tagCategory;

  @NonNull
  public final TagFlowLayout tagGender;

  /**
   * A plain LinearLayout filled from R.id.toolbar, so only LinearLayout methods are available on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  public ActivityQuickFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TagFlowLayout tagCategory, @NonNull TagFlowLayout tagGender,
      @NonNull LinearLayout toolbar, @NonNull TextView tvApply, @NonNull TextView tvClear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tagCategory = tagCategory;
    this.tagGender = tagGender;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root instead of parent, which bind
    // needs; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_quick_filter, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order decides the reported id: with tag_gender and tv_apply both absent, id is
    // R.id.tag_gender when the break happens.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tag_category;
      TagFlowLayout tagCategory = ViewBindings.findChildViewById(rootView, id);
      if (tagCategory == null) {
        break missingId;
      }

      id = R.id.tag_gender;
      TagFlowLayout tagGender = ViewBindings.findChildViewById(rootView, id);
      if (tagGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new ActivityQuickFilterBinding((LinearLayout) rootView, ivBack, tagCategory, tagGender,
          toolbar, tvApply, tvClear, tvTitle);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
