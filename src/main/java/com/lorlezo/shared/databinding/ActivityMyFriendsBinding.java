/*
 * Gives typed access to the views of the activity_my_friends layout, among them a banner, a code
 * input, a submit button, an inviter section and three view stubs. Both inflate overloads build
 * the tree from that layout and hand its root to bind. bind fetches nineteen child views by id and
 * passes them, with the root, to the constructor. It either returns a binding whose fields all
 * refer to views or throws naming the first id it could not find, so callers never get a partial
 * binding. Instances hold only these references and keep no other state.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.IndicatorView;
import com.lorlezo.shared.widget.MaterialConstraintLayout;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;
import com.youth.banner.Banner;

public final class ActivityMyFriendsBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the passed view to
   * RelativeLayout, so a root of any other class fails with ClassCastException before the
   * constructor runs.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RadiusTextView btnSubmit;

  @NonNull
  public final EditText etCode;

  /**
   * Held under the id frame, not frame_layout; the field name and the id differ, so look for frame
   * in the layout when changing it.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final MaterialConstraintLayout llInput;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RadiusLinearLayout sectionInviter;

  @NonNull
  public final TextView sectionInviterTitle;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvInviter;

  /**
   * Declared as a RadioButton though named like a text view; bind's typed assignment throws
   * ClassCastException if the widget at tv_reward_info becomes another class.
   */
  @NonNull
  public final RadioButton tvRewardInfo;

  @NonNull
  public final TextView tvStepSubtitle;

  @NonNull
  public final TextView tvStepTitle;

  /**
   * The three ViewStub fields point at the stubs themselves. Once a stub is inflated it removes
   * itself from the tree, so its content must be reached through the view its inflate call
   * returns, not through these fields.
   */
  @NonNull
  public final ViewStub viewStubHowGetInvitationCode;

  @NonNull
  public final ViewStub viewStubInvitationCode;

  @NonNull
  public final ViewStub viewStubMyFriends;

  /**
   * Stores the references as given with no null checks; bind is the path that guarantees each one
   * is present.
   */
  public ActivityMyFriendsBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RadiusTextView btnSubmit, @NonNull EditText etCode,
      @NonNull ConstraintLayout frameLayout, @NonNull IndicatorView indicator,
      @NonNull ImageView ivThumbnail, @NonNull MaterialConstraintLayout llInput,
      @NonNull NavigationToolbar navigationToolbar, @NonNull XNestedScrollView nestedScrollView,
      @NonNull RadiusLinearLayout sectionInviter, @NonNull TextView sectionInviterTitle,
      @NonNull TextView tvInputTips, @NonNull TextView tvInviter,
      @NonNull RadioButton tvRewardInfo, @NonNull TextView tvStepSubtitle,
      @NonNull TextView tvStepTitle, @NonNull ViewStub viewStubHowGetInvitationCode,
      @NonNull ViewStub viewStubInvitationCode, @NonNull ViewStub viewStubMyFriends) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.frameLayout = frameLayout;
    this.indicator = indicator;
    this.ivThumbnail = ivThumbnail;
    this.llInput = llInput;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.sectionInviter = sectionInviter;
    this.sectionInviterTitle = sectionInviterTitle;
    this.tvInputTips = tvInputTips;
    this.tvInviter = tvInviter;
    this.tvRewardInfo = tvRewardInfo;
    this.tvStepSubtitle = tvStepSubtitle;
    this.tvStepTitle = tvStepTitle;
    this.viewStubHowGetInvitationCode = viewStubHowGetInvitationCode;
    this.viewStubInvitationCode = viewStubInvitationCode;
    this.viewStubMyFriends = viewStubMyFriends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from its layout attributes,
   * while attachment stays under this method's control. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root instead of
    // parent, which is what bind needs; adding it afterwards gives the same tree.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each id up below rootView in a fixed order and returns only when all nineteen are found.
   * It can also bind a tree inflated elsewhere, as long as rootView is a RelativeLayout holding
   * these ids.
   */
  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order only decides which id is reported: if btn_submit and et_code are both absent, the
    // message names btn_submit because its check runs first.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RadiusTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_input;
      MaterialConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      XNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.section_inviter;
      RadiusLinearLayout sectionInviter = ViewBindings.findChildViewById(rootView, id);
      if (sectionInviter == null) {
        break missingId;
      }

      id = R.id.section_inviter_title;
      TextView sectionInviterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionInviterTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_tips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tv_inviter;
      TextView tvInviter = ViewBindings.findChildViewById(rootView, id);
      if (tvInviter == null) {
        break missingId;
      }

      id = R.id.tv_reward_info;
      RadioButton tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      id = R.id.tv_step_subtitle;
      TextView tvStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // The stubs are checked last and must still be in the tree; calling bind after any of them
      // was inflated makes its lookup return null and the method throw.
      id = R.id.viewStub_how_get_invitation_code;
      ViewStub viewStubHowGetInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStubHowGetInvitationCode == null) {
        break missingId;
      }

      id = R.id.viewStub_invitation_code;
      ViewStub viewStubInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStubInvitationCode == null) {
        break missingId;
      }

      id = R.id.viewStub_my_friends;
      ViewStub viewStubMyFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMyFriends == null) {
        break missingId;
      }

      return new ActivityMyFriendsBinding((RelativeLayout) rootView, banner, btnSubmit, etCode,
          frameLayout, indicator, ivThumbnail, llInput, navigationToolbar, nestedScrollView,
          sectionInviter, sectionInviterTitle, tvInputTips, tvInviter, tvRewardInfo, tvStepSubtitle,
          tvStepTitle, viewStubHowGetInvitationCode, viewStubInvitationCode, viewStubMyFriends);
    }
    // getResourceName turns the int id into its package:type/entry form so the error names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
