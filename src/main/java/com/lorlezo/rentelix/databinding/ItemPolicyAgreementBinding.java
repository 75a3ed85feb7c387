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
 * Binds a title, a body and four link texts, all six looked up under the root. The root itself
 * must be a LinearLayout.
 */
public final class ItemPolicyAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView firstLinkText;

  @NonNull
  public final TextView secondLinkText;

  @NonNull
  public final TextView thirdLinkText;

  @NonNull
  public final TextView fourthLinkText;

  public ItemPolicyAgreementBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView firstLinkText,
      @NonNull TextView secondLinkText, @NonNull TextView thirdLinkText,
      @NonNull TextView fourthLinkText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.firstLinkText = firstLinkText;
    this.secondLinkText = secondLinkText;
    this.thirdLinkText = thirdLinkText;
    this.fourthLinkText = fourthLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params to the root.
    // Attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_policy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolicyAgreementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The six lookups run in declaration order. When several views are missing, the first one in
    // that order is the one reported.
    missingId: {
      id = R.id.tv_company;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      // All six are plain TextViews, so exchanging two of these ids would still pass every null
      // check and bind the texts to the wrong fields.
      TextView firstLinkText = ViewBindings.findChildViewById(rootView, id);
      if (firstLinkText == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView secondLinkText = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkText == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView thirdLinkText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinkText == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView fourthLinkText = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinkText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException only here, after all six
      // lookups.
      return new ItemPolicyAgreementBinding((LinearLayout) rootView, titleText, bodyText,
          firstLinkText, secondLinkText, thirdLinkText, fourthLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
