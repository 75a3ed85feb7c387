/*
 * Gives typed access to the account screen's views: eight CatalogueView rows, avatar and edit
 * icons, a toolbar, a radio group with three buttons, two text views and a ViewStub. inflate
 * builds R.layout.activity_my_account and passes its root to bind. bind resolves every view in a
 * fixed order, then passes them all to the constructor. A binding is either fully populated or
 * never returned, because the first lookup that comes back null ends bind with an exception.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.CatalogueView;
import com.lorlezo.shared.widget.NavigationToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the
 * instance's lifetime.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CatalogueView catalogueBank;

  @NonNull
  public final CatalogueView catalogueEmail;

  @NonNull
  public final CatalogueView catalogueLogout;

  @NonNull
  public final CatalogueView catalogueMobile;

  @NonNull
  public final CatalogueView catalogueMyMessage;

  @NonNull
  public final CatalogueView catalogueSetting;

  @NonNull
  public final CatalogueView catalogueStore;

  @NonNull
  public final CatalogueView catalogueSupport;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEditPhoto;

  @NonNull
  public final ImageView ivEditUsername;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCheckIn;

  @NonNull
  public final RadioButton rbMyFriends;

  @NonNull
  public final RadioButton rbTicket;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvUsername;

  /**
   * Holds the stub itself, not the layout it later inflates. ViewStub.inflate replaces the stub in
   * its parent, so after inflation this field points to a view no longer in the tree, and the
   * inflated content must be reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStub;

  /**
   * Copies each argument into its field without checks; bind is the path that ensures none is
   * null.
   */
  public ActivityMyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CatalogueView catalogueBank, @NonNull CatalogueView catalogueEmail,
      @NonNull CatalogueView catalogueLogout, @NonNull CatalogueView catalogueMobile,
      @NonNull CatalogueView catalogueMyMessage, @NonNull CatalogueView catalogueSetting,
      @NonNull CatalogueView catalogueStore, @NonNull CatalogueView catalogueSupport,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivEditPhoto,
      @NonNull ImageView ivEditUsername, @NonNull NavigationToolbar navigationToolbar,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCheckIn,
      @NonNull RadioButton rbMyFriends, @NonNull RadioButton rbTicket, @NonNull TextView tvProfile,
      @NonNull TextView tvUsername, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.catalogueBank = catalogueBank;
    this.catalogueEmail = catalogueEmail;
    this.catalogueLogout = catalogueLogout;
    this.catalogueMobile = catalogueMobile;
    this.catalogueMyMessage = catalogueMyMessage;
    this.catalogueSetting = catalogueSetting;
    this.catalogueStore = catalogueStore;
    this.catalogueSupport = catalogueSupport;
    this.ivAvatar = ivAvatar;
    this.ivEditPhoto = ivEditPhoto;
    this.ivEditUsername = ivEditUsername;
    this.navigationToolbar = navigationToolbar;
    this.radioGroup = radioGroup;
    this.rbCheckIn = rbCheckIn;
    this.rbMyFriends = rbMyFriends;
    this.rbTicket = rbTicket;
    this.tvProfile = tvProfile;
    this.tvUsername = tvUsername;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root is left detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated LinearLayout root rather than
    // parent, and uses parent only to derive layout params.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // Attaching is done by hand; a true attachToParent with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view. For
    // example, if iv_avatar is absent, the eight catalogue lookups succeed, and the throw reports
    // R.id.iv_avatar. A view found with the wrong class throws ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.catalogue_bank;
      CatalogueView catalogueBank = ViewBindings.findChildViewById(rootView, id);
      if (catalogueBank == null) {
        break missingId;
      }

      id = R.id.catalogue_email;
      CatalogueView catalogueEmail = ViewBindings.findChildViewById(rootView, id);
      if (catalogueEmail == null) {
        break missingId;
      }

      // This id is spelled catalogueLogout, not with an underscore like the other catalogue rows,
      // so the layout's id must keep exactly this spelling or bind throws.
      id = R.id.catalogueLogout;
      CatalogueView catalogueLogout = ViewBindings.findChildViewById(rootView, id);
      if (catalogueLogout == null) {
        break missingId;
      }

      id = R.id.catalogue_mobile;
      CatalogueView catalogueMobile = ViewBindings.findChildViewById(rootView, id);
      if (catalogueMobile == null) {
        break missingId;
      }

      id = R.id.catalogue_my_message;
      CatalogueView catalogueMyMessage = ViewBindings.findChildViewById(rootView, id);
      if (catalogueMyMessage == null) {
        break missingId;
      }

      id = R.id.catalogue_setting;
      CatalogueView catalogueSetting = ViewBindings.findChildViewById(rootView, id);
      if (catalogueSetting == null) {
        break missingId;
      }

      id = R.id.catalogue_store;
      CatalogueView catalogueStore = ViewBindings.findChildViewById(rootView, id);
      if (catalogueStore == null) {
        break missingId;
      }

      id = R.id.catalogue_support;
      CatalogueView catalogueSupport = ViewBindings.findChildViewById(rootView, id);
      if (catalogueSupport == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      ImageView ivEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhoto == null) {
        break missingId;
      }

      id = R.id.iv_edit_username;
      ImageView ivEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUsername == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      // The radio group and each of its three buttons are looked up separately from rootView, so
      // every button must carry its own id in the layout.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_check_in;
      RadioButton rbCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckIn == null) {
        break missingId;
      }

      id = R.id.rb_my_friends;
      RadioButton rbMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (rbMyFriends == null) {
        break missingId;
      }

      id = R.id.rb_ticket;
      RadioButton rbTicket = ViewBindings.findChildViewById(rootView, id);
      if (rbTicket == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The stub is found only while it is still in the tree. Calling bind on this root after the
      // stub has been inflated makes this lookup fail, unless the inflated view happens to carry
      // the same id.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new ActivityMyAccountBinding((LinearLayout) rootView, catalogueBank, catalogueEmail,
          catalogueLogout, catalogueMobile, catalogueMyMessage, catalogueSetting, catalogueStore,
          catalogueSupport, ivAvatar, ivEditPhoto, ivEditUsername, navigationToolbar, radioGroup,
          rbCheckIn, rbMyFriends, rbTicket, tvProfile, tvUsername, viewStub);
    }
    // getResourceName maps the integer id to its package:id/entry name, giving a readable message
    // such as one naming id/viewStub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
