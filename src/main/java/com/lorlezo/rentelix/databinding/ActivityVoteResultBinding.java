package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the RelativeLayout root plus nineteen required child views. A binding exists only when all
 * of them were found, so no field is null.
 */
public final class ActivityVoteResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RoundedImageView bannerProfileImage;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final XNestedScrollView voteResultsScrollView;

  @NonNull
  public final RecyclerView voteResultsSection;

  @NonNull
  public final RadiusTextView firstTag;

  @NonNull
  public final RadiusTextView secondTag;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView voteResultsTitle;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RadiusTextView thirdTag;

  @NonNull
  public final RadiusTextView fourthTag;

  @NonNull
  public final RadiusTextView fifthTag;

  public ActivityVoteResultBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RelativeLayout bannerLayout,
      @NonNull RoundedImageView bannerProfileImage, @NonNull View secondDivider,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull NavigationToolbar toolbar,
      @NonNull XNestedScrollView voteResultsScrollView, @NonNull RecyclerView voteResultsSection,
      @NonNull RadiusTextView firstTag, @NonNull RadiusTextView secondTag,
      @NonNull TextView firstText, @NonNull TextView voteResultsTitle,
      @NonNull TextView secondText, @NonNull RadiusTextView thirdTag,
      @NonNull RadiusTextView fourthTag, @NonNull RadiusTextView fifthTag) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.bannerLayout = bannerLayout;
    this.bannerProfileImage = bannerProfileImage;
    this.secondDivider = secondDivider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.toolbar = toolbar;
    this.voteResultsScrollView = voteResultsScrollView;
    this.voteResultsSection = voteResultsSection;
    this.firstTag = firstTag;
    this.secondTag = secondTag;
    this.firstText = firstText;
    this.voteResultsTitle = voteResultsTitle;
    this.secondText = secondText;
    this.thirdTag = thirdTag;
    this.fourthTag = fourthTag;
    this.fifthTag = fifthTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only on request. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vote_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_vote;
      // The container is found like any other view. Nothing here adds or looks up a fragment in
      // it.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView bannerProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerProfileImage == null) {
        break missingId;
      }

      id = R.id.line;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      // These two id values are the same ones the signup form binding looks up for its toolbar and
      // scroll view.
      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      XNestedScrollView voteResultsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (voteResultsScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView voteResultsSection = ViewBindings.findChildViewById(rootView, id);
      if (voteResultsSection == null) {
        break missingId;
      }

      id = R.id.tv_back;
      RadiusTextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RadiusTextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView voteResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteResultsTitle == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      RadiusTextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      id = R.id.tv_revote;
      RadiusTextView fourthTag = ViewBindings.findChildViewById(rootView, id);
      if (fourthTag == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      RadiusTextView fifthTag = ViewBindings.findChildViewById(rootView, id);
      if (fifthTag == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // five RadiusTextView tags and the three LinearLayouts, so a swap compiles but binds the
      // wrong view.
      return new ActivityVoteResultBinding((RelativeLayout) rootView, divider, fragmentContainer,
          bannerLayout, bannerProfileImage, secondDivider, firstLayout, secondLayout, thirdLayout,
          toolbar, voteResultsScrollView, voteResultsSection, firstTag, secondTag, firstText,
          voteResultsTitle, secondText, thirdTag, fourthTag, fifthTag);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
