/*
 * Wraps one inflated item_faq_category row: a LinearLayout root with a plain View whose ID is
 * margin and a TextView for the category. bind resolves margin first and then the category text
 * and throws on the first one absent. inflate and bind otherwise behave as in the other row
 * bindings: inflate unattached, optionally add to parent, then bind.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class ItemFaqCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final View margin;

  /**
   * The parameter order is margin then category, which differs from the field order; bind passes
   * them in this order.
   */
  public ItemFaqCategoryBinding(@NonNull LinearLayout rootView, @NonNull View margin,
      @NonNull TextView category) {
    this.rootView = rootView;
    this.margin = margin;
    this.category = category;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only contributes layout
    // params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.item_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID.
    int id;
    // Lookup order sets which ID is reported: if both children are missing, the error names
    // margin, since it is checked first.
    missingId: {
      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFaqCategoryBinding((LinearLayout) rootView, margin, category);
    }
    // Reached only by a break, so id is the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
