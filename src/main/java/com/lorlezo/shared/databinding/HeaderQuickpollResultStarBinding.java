/*
 * Binds the header_quickpoll_result_star layout, whose LinearLayout root holds a RecyclerView and
 * a TextView. bind looks up both by id and builds the instance; inflate inflates the layout and
 * passes it to bind.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class HeaderQuickpollResultStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.tv_average, not from an id that matches the field name.
   */
  @NonNull
  public final TextView averageText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameters put recyclerView before averageText, unlike the field order, so positional
   * calls must follow the parameters.
   */
  public HeaderQuickpollResultStarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView averageText) {
    this.rootView = rootView;
    this.averageText = averageText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuickpollResultStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuickpollResultStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so the root takes parent's layout params;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.header_quickpoll_result_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuickpollResultStarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so on a miss it names the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      // Passes recyclerView and then averageText to fit the constructor's order.
      return new HeaderQuickpollResultStarBinding((LinearLayout) rootView, recyclerView,
          averageText);
    }
    // With recyclerView present but tv_average missing, the thrown message names tv_average.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
