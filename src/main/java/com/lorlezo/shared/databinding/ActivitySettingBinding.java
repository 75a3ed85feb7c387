/*
 * Binds the activity_setting layout, whose root is a LinearLayout, to one object holding ten
 * required children. These are seven CatalogueView rows, a NavigationToolbar, a SwitchCompat and a
 * ViewStub. Either inflate method builds the tree and ends in bind, and bind is also usable on a
 * view that is already inflated. bind checks the IDs one after another in a fixed order and
 * returns a binding only when all ten are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.CatalogueView;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CatalogueView catalogueDeleteAccount;

  @NonNull
  public final CatalogueView catalogueLink;

  @NonNull
  public final CatalogueView catalogueNotification;

  @NonNull
  public final CatalogueView catalogueUpdatePassword;

  @NonNull
  public final CatalogueView catalogueVersion;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final SwitchCompat switchBtn;

  @NonNull
  public final CatalogueView tvPrivacyPolicy;

  @NonNull
  public final CatalogueView tvTermsofuse;

  /**
   * Refers to the ViewStub itself. Once the stub is inflated, Android replaces it in the hierarchy
   * with its layout, and this field keeps pointing at the removed stub, not the new view.
   */
  @NonNull
  public final ViewStub viewStubIcp;

  /**
   * Arguments are positional, and seven of them are CatalogueView, so swapping two of those
   * compiles and silently binds the wrong rows. Pass them in the declared order.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull CatalogueView catalogueDeleteAccount, @NonNull CatalogueView catalogueLink,
      @NonNull CatalogueView catalogueNotification, @NonNull CatalogueView catalogueUpdatePassword,
      @NonNull CatalogueView catalogueVersion, @NonNull NavigationToolbar toolbar,
      @NonNull SwitchCompat switchBtn, @NonNull CatalogueView tvPrivacyPolicy,
      @NonNull CatalogueView tvTermsofuse, @NonNull ViewStub viewStubIcp) {
    this.rootView = rootView;
    this.catalogueDeleteAccount = catalogueDeleteAccount;
    this.catalogueLink = catalogueLink;
    this.catalogueNotification = catalogueNotification;
    this.catalogueUpdatePassword = catalogueUpdatePassword;
    this.catalogueVersion = catalogueVersion;
    this.toolbar = toolbar;
    this.switchBtn = switchBtn;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsofuse = tvTermsofuse;
    this.viewStubIcp = viewStubIcp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root returned here is the layout root
    // rather than the parent. Attachment, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the code after the block can report which ID caused the
    // break.
    int id;
    missingId: {
      id = R.id.catalogue_delete_account;
      CatalogueView catalogueDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (catalogueDeleteAccount == null) {
        break missingId;
      }

      id = R.id.catalogue_link;
      CatalogueView catalogueLink = ViewBindings.findChildViewById(rootView, id);
      if (catalogueLink == null) {
        break missingId;
      }

      id = R.id.catalogue_notification;
      CatalogueView catalogueNotification = ViewBindings.findChildViewById(rootView, id);
      if (catalogueNotification == null) {
        break missingId;
      }

      id = R.id.catalogue_update_password;
      CatalogueView catalogueUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (catalogueUpdatePassword == null) {
        break missingId;
      }

      id = R.id.catalogue_version;
      CatalogueView catalogueVersion = ViewBindings.findChildViewById(rootView, id);
      if (catalogueVersion == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchCompat switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      CatalogueView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_termsofuse;
      CatalogueView tvTermsofuse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsofuse == null) {
        break missingId;
      }

      id = R.id.viewStub_icp;
      // The stub is found only while it is still in the tree; binding a view whose stub was
      // already inflated breaks here and reports viewStub_icp.
      ViewStub viewStubIcp = ViewBindings.findChildViewById(rootView, id);
      if (viewStubIcp == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, catalogueDeleteAccount,
          catalogueLink, catalogueNotification, catalogueUpdatePassword, catalogueVersion, toolbar,
          switchBtn, tvPrivacyPolicy, tvTermsofuse, viewStubIcp);
    }
    // Lookups run in the order written. For example, if catalogue_link and tv_termsofuse are both
    // missing, the block exits at catalogue_link, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
