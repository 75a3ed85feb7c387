/*
 * Gives typed access to the views of item_policy_agreement, inflating the layout or wrapping one
 * that is already inflated. Both inflate methods funnel into bind, which searches under the root
 * for each text view by id. It builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that was not found.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

/**
 * Binds six texts, tvCompany to tvRegion, all six looked up under the root. The root itself
 * must be a LinearLayout.
 */
public final class ItemPolicyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvRegion;

  /**
   * Stores the arguments unchecked; only bind guarantees they come from the same inflated tree.
   */
  public ItemPolicyAgreementBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvDeadline,
      @NonNull TextView tvProject, @NonNull TextView tvPurpose,
      @NonNull TextView tvRegion) {
    this.rootLayout = rootLayout;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvDeadline = tvDeadline;
    this.tvProject = tvProject;
    this.tvPurpose = tvPurpose;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root is returned detached and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent, if given, only shapes LayoutParams; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws while the root may already
    // be attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPolicyAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the exception, with id still set to
    // the lookup that failed.
    missingId: {
      // The order is company, date, deadline, project, purpose, region, and when several views are
      // absent only the first in that order is named.
      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a missing child is reported before a
      // wrong root type can throw ClassCastException.
      return new ItemPolicyAgreementBinding((LinearLayout) rootView, tvCompany, tvDate,
          tvDeadline, tvProject, tvPurpose, tvRegion);
    }
    // Example: if tv_project is absent, the company, date and deadline lookups succeed, id holds
    // R.id.tv_project, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
