/*
 * Binds the vote result layout's nineteen child views to final fields of one object. Among them
 * are a fragment container, a RecyclerView, a nested scroll view and several RadiusTextView
 * controls. The inflate methods always route through bind, which searches each id under the given
 * root in a fixed order. It either returns a fully filled instance or throws a
 * NullPointerException naming the first id it could not find. Nothing here keeps state beyond
 * these references, and the root must be a RelativeLayout.
 */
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

public final class ActivityVoteResultBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, as is line, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Only the container view is bound here; this class puts no fragment into it.
   */
  @NonNull
  public final FragmentContainerView fragmentVote;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Found under the navigation_toolbar id rather than an id spelled like the field.
   */
  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadiusTextView tvBack;

  @NonNull
  public final RadiusTextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLatest;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final RadiusTextView tvResult;

  @NonNull
  public final RadiusTextView tvRevote;

  @NonNull
  public final RadiusTextView tvVote;

  /**
   * Stores all twenty references with no null checks. bind supplies them only after every lookup
   * has succeeded.
   */
  public ActivityVoteResultBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FragmentContainerView fragmentVote, @NonNull RelativeLayout headerLayout,
      @NonNull RoundedImageView ivAvatar, @NonNull View line,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llInput, @NonNull NavigationToolbar toolbar,
      @NonNull XNestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RadiusTextView tvBack, @NonNull RadiusTextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLatest,
      @NonNull TextView tvPopular, @NonNull RadiusTextView tvResult,
      @NonNull RadiusTextView tvRevote, @NonNull RadiusTextView tvVote) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentVote = fragmentVote;
    this.headerLayout = headerLayout;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.llButton = llButton;
    this.llComment = llComment;
    this.llInput = llInput;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLatest = tvLatest;
    this.tvPopular = tvPopular;
    this.tvResult = tvResult;
    this.tvRevote = tvRevote;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static ActivityVoteResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_vote_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, and each step assigns id before it checks. If header_layout and
   * tv_vote are both absent, the block breaks at header_layout, the remaining fourteen ids are
   * never searched, and only header_layout appears in the message.
   */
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
      FragmentContainerView fragmentVote = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVote == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      // Each lookup searches only under this rootView, so the same navigation_toolbar id being
      // used by other layouts does not matter here.
      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      XNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      RadiusTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RadiusTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_latest;
      TextView tvLatest = ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_result;
      RadiusTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_revote;
      RadiusTextView tvRevote = ViewBindings.findChildViewById(rootView, id);
      if (tvRevote == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      RadiusTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityVoteResultBinding((RelativeLayout) rootView, divider, fragmentVote,
          headerLayout, ivAvatar, line, llButton, llComment, llInput,
          toolbar, nestedScrollView, recyclerView, tvBack, tvComment, tvCommentCount,
          tvLatest, tvPopular, tvResult, tvRevote, tvVote);
    }
    // Runs only after a break, with id left by the failed lookup. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
