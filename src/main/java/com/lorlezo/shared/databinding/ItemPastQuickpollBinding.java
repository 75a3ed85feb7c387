/*
 * Gives typed access to the views of the item_past_quickpoll layout: a RelativeLayout root and
 * five TextViews. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * the five children in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first id it could not find. Each field
 * is final and is set once in the constructor, so the binding stays tied to the tree it was built
 * from.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class ItemPastQuickpollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvQualification;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteCount;

  /**
   * The argument order must match the order in which bind passes the looked-up views, because all
   * five TextView parameters share one type and a swap would still compile.
   */
  public ItemPastQuickpollBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvDeadline, @NonNull TextView tvQualification, @NonNull TextView tvTitle,
      @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDeadline = tvDeadline;
    this.tvQualification = tvQualification;
    this.tvTitle = tvTitle;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it. Attaching is done below,
    // so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_past_quickpoll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastQuickpollBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_qualification;
      TextView tvQualification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id name mixes an underscore with camel case. Lookup uses exactly this id from R, so
      // the layout's id must be spelled the same way.
      id = R.id.tv_voteCount;
      TextView tvVoteCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a differently typed root throws ClassCastException
      // here, after all five children were found.
      return new ItemPastQuickpollBinding((RelativeLayout) rootView, tvCategory, tvDeadline,
          tvQualification, tvTitle, tvVoteCount);
    }
    // Only a break reaches this point, leaving id at the failed lookup. For example, if the first
    // three children resolve but tv_title does not, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
