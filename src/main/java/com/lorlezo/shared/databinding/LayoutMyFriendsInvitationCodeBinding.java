/*
 * Gives typed access to the seven child views of the invitation layout: two ImageViews, two
 * RadiusTextViews and three TextViews. Each inflate method builds the views from the layout
 * resource and hands the new root to bind. bind finds every child by id in a fixed order and
 * builds the binding only once all seven are found. The root must be a LinearLayout, because bind
 * casts it to one.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;

public final class LayoutMyFriendsInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RadiusTextView tvInvitationCode;

  @NonNull
  public final TextView tvInvitationCodeTitle;

  @NonNull
  public final RadiusTextView tvInvitationLink;

  @NonNull
  public final TextView tvInvitationLinkTitle;

  @NonNull
  public final TextView tvQrcodeTitle;

  public LayoutMyFriendsInvitationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivQrcode,
      @NonNull RadiusTextView tvInvitationCode, @NonNull TextView tvInvitationCodeTitle,
      @NonNull RadiusTextView tvInvitationLink, @NonNull TextView tvInvitationLinkTitle,
      @NonNull TextView tvQrcodeTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivQrcode = ivQrcode;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationCodeTitle = tvInvitationCodeTitle;
    this.tvInvitationLink = tvInvitationLink;
    this.tvInvitationLinkTitle = tvInvitationLinkTitle;
    this.tvQrcodeTitle = tvQrcodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFriendsInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFriendsInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs; parent,
    // when given, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.layout_my_friends_invitation_code, parent, false);
    // Attaching is done here rather than by the inflater; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFriendsInvitationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The view found with this id is assigned to a RadiusTextView; if it is not one, the
      // assignment throws ClassCastException rather than taking the break path.
      id = R.id.tv_invitation_code;
      RadiusTextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code_title;
      TextView tvInvitationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_invitation_link;
      RadiusTextView tvInvitationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLink == null) {
        break missingId;
      }

      id = R.id.tv_invitation_link_title;
      TextView tvInvitationLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_title;
      TextView tvQrcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new LayoutMyFriendsInvitationCodeBinding((LinearLayout) rootView, ivDownload, ivQrcode,
          tvInvitationCode, tvInvitationCodeTitle, tvInvitationLink, tvInvitationLinkTitle,
          tvQrcodeTitle);
    }
    // Example: if only tv_qrcode_title is absent, the first six lookups pass, id ends as
    // R.id.tv_qrcode_title, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
