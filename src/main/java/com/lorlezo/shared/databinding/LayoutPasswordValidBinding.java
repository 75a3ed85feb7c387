/*
 * Holds five TextViews found under an existing view tree. There is no inflate method, so callers
 * must pass a root that is already inflated. bind looks the five up by id in the order the
 * constructor takes them and stores them with the root, which stays an uncast View.
 */
package com.lorlezo.shared.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class LayoutPasswordValidBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvConditionLc;

  @NonNull
  public final TextView tvConditionLength;

  @NonNull
  public final TextView tvConditionNumber;

  @NonNull
  public final TextView tvConditionRepeat;

  @NonNull
  public final TextView tvConditionUc;

  /**
   * Takes five TextViews by position, all of one type, so swapping two arguments would still
   * compile but put views in the wrong fields.
   */
  public LayoutPasswordValidBinding(@NonNull View rootView, @NonNull TextView tvConditionLc,
      @NonNull TextView tvConditionLength, @NonNull TextView tvConditionNumber,
      @NonNull TextView tvConditionRepeat, @NonNull TextView tvConditionUc) {
    this.rootView = rootView;
    this.tvConditionLc = tvConditionLc;
    this.tvConditionLength = tvConditionLength;
    this.tvConditionNumber = tvConditionNumber;
    this.tvConditionRepeat = tvConditionRepeat;
    this.tvConditionUc = tvConditionUc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordValidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the order lc, length, number, repeat, uc; if several views are missing,
      // only the first in this order is reported.
      id = R.id.tv_condition_lc;
      TextView tvConditionLc = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionLc == null) {
        break missingId;
      }

      id = R.id.tv_condition_length;
      TextView tvConditionLength = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionLength == null) {
        break missingId;
      }

      id = R.id.tv_condition_number;
      TextView tvConditionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionNumber == null) {
        break missingId;
      }

      id = R.id.tv_condition_repeat;
      TextView tvConditionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionRepeat == null) {
        break missingId;
      }

      id = R.id.tv_condition_uc;
      TextView tvConditionUc = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionUc == null) {
        break missingId;
      }

      return new LayoutPasswordValidBinding(rootView, tvConditionLc, tvConditionLength,
          tvConditionNumber, tvConditionRepeat, tvConditionUc);
    }
    // For example, with only tv_condition_repeat absent, three lookups succeed, id is left as
    // R.id.tv_condition_repeat, and getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
