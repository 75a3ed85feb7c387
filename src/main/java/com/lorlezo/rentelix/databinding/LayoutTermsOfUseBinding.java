/*
 * Binds the terms layout: inflate expands it under a RelativeLayout root and bind fetches three
 * CheckBoxes, a divider View, a LinearLayout and a HyperTextView by id in a fixed order. Every
 * child is required; the first one not found makes bind throw a NullPointerException carrying that
 * id's resource name, and no partly filled binding is returned.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.HyperTextView;

public final class LayoutTermsOfUseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMaster;

  @NonNull
  public final CheckBox cbOverAge;

  @NonNull
  public final CheckBox cbTermofuse;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final HyperTextView tvTermsofuse;

  public LayoutTermsOfUseBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMaster, @NonNull CheckBox cbOverAge,
      @NonNull CheckBox cbTermofuse, @NonNull View divider, @NonNull LinearLayout llTerms,
      @NonNull HyperTextView tvTermsofuse) {
    this.rootView = rootView;
    this.cbMaster = cbMaster;
    this.cbOverAge = cbOverAge;
    this.cbTermofuse = cbTermofuse;
    this.divider = divider;
    this.llTerms = llTerms;
    this.tvTermsofuse = tvTermsofuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply while attaching stays under this
    // method's control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsOfUseBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and the block is left on the first null, so id then names
    // the missing view. Example: if cb_master is found but cb_over_age is absent, id is
    // R.id.cb_over_age and the later ids are never searched.
    int id;
    missingId: {
      id = R.id.cb_master;
      CheckBox cbMaster = ViewBindings.findChildViewById(rootView, id);
      if (cbMaster == null) {
        break missingId;
      }

      id = R.id.cb_over_age;
      CheckBox cbOverAge = ViewBindings.findChildViewById(rootView, id);
      if (cbOverAge == null) {
        break missingId;
      }

      id = R.id.cb_termofuse;
      CheckBox cbTermofuse = ViewBindings.findChildViewById(rootView, id);
      if (cbTermofuse == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view type under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_terms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.tv_termsofuse;
      HyperTextView tvTermsofuse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsofuse == null) {
        break missingId;
      }

      // The root cast comes last, after all six lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LayoutTermsOfUseBinding((RelativeLayout) rootView, cbMaster, cbOverAge,
          cbTermofuse, divider, llTerms, tvTermsofuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
