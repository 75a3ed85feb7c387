/*
 * Binds the item_quickpoll_result_star layout: a LinearLayout root with a UIProgressBar and three
 * text views. Inflation goes through bind, which finds the four children in the order progress,
 * tv_no, tv_percentage, tv_voteCount. It builds the binding only if each one is present, and
 * otherwise throws with the name of the first one missing.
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
import com.lorlezo.shared.widget.UIProgressBar;

public final class ItemQuickpollResultStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UIProgressBar progress;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvVoteCount;

  public ItemQuickpollResultStarBinding(@NonNull LinearLayout rootView,
      @NonNull UIProgressBar progress, @NonNull TextView tvNo, @NonNull TextView tvPercentage,
      @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvNo = tvNo;
    this.tvPercentage = tvPercentage;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickpollResultStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickpollResultStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached here; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_quickpoll_result_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickpollResultStarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by that id.
    int id;
    missingId: {
      // Progress is checked first, so when several children are absent the exception names
      // progress.
      id = R.id.progress;
      UIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_voteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemQuickpollResultStarBinding((LinearLayout) rootView, progress, tvNo,
          tvPercentage, tvVoteCount);
    }
    // id keeps the value set just before the failed lookup. For example, it holds R.id.tv_no when
    // only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
