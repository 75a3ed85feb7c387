/*
 * Binds the activity_suggest_quickpoll layout: a RelativeLayout root with nineteen required
 * children, stored in final fields. The children include text and image buttons, two editable
 * fields, four TagFlowLayout groups, a RecyclerView inside an XNestedScrollView, and several
 * TextViews. Either inflate method builds the tree from the layout and passes the root to bind.
 * bind checks each ID in a fixed order and returns a binding only if every one is found. Otherwise
 * it throws a NullPointerException naming the first ID that is missing, so a layout edit that
 * drops any of them fails as soon as bind is called.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialEditText;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Keeps references only; each field points at a view inside the tree returned by getRoot, so the
 * fields and the tree stay one object graph.
 */
public final class ActivitySuggestQuickpollBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadiusTextView btnAddAnswer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RadiusTextView btnUploadImage;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final RadiusEditText etDescription;

  @NonNull
  public final MaterialEditText etTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final NavigationToolbar toolbar;

  /**
   * The XNestedScrollView and the RecyclerView are bound as separate fields, so code that needs
   * either one uses it directly, without walking the hierarchy.
   */
  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TagFlowLayout tagAgeGroup;

  @NonNull
  public final TagFlowLayout tagAnswerType;

  @NonNull
  public final TagFlowLayout tagCategory;

  @NonNull
  public final TagFlowLayout tagGender;

  @NonNull
  public final TextView tvAddAnswer;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvMissCategory;

  @NonNull
  public final TextView tvQuizGuide;

  /**
   * Parameters are positional and several share a type: five TextView, four TagFlowLayout, two
   * ImageView and two RadiusTextView. Swapping two of the same type compiles and binds the wrong
   * views, so arguments must follow the declared order, as bind does.
   */
  public ActivitySuggestQuickpollBinding(@NonNull RelativeLayout rootView,
      @NonNull RadiusTextView btnAddAnswer, @NonNull TextView btnSubmit,
      @NonNull RadiusTextView btnUploadImage, @NonNull FrameLayout cover,
      @NonNull RadiusEditText etDescription, @NonNull MaterialEditText etTitle,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull NavigationToolbar toolbar,
      @NonNull XNestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull TagFlowLayout tagAgeGroup, @NonNull TagFlowLayout tagAnswerType,
      @NonNull TagFlowLayout tagCategory, @NonNull TagFlowLayout tagGender,
      @NonNull TextView tvAddAnswer, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvMissCategory, @NonNull TextView tvQuizGuide) {
    this.rootView = rootView;
    this.btnAddAnswer = btnAddAnswer;
    this.btnSubmit = btnSubmit;
    this.btnUploadImage = btnUploadImage;
    this.cover = cover;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tagAgeGroup = tagAgeGroup;
    this.tagAnswerType = tagAnswerType;
    this.tagCategory = tagCategory;
    this.tagGender = tagGender;
    this.tvAddAnswer = tvAddAnswer;
    this.tvErrorDescription = tvErrorDescription;
    this.tvMissCategory = tvMissCategory;
    this.tvQuizGuide = tvQuizGuide;
  }

  /**
   * Returns the same RelativeLayout that bind received, so setting it as a content view shows the
   * whole tree whose children the fields refer to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestQuickpollBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the root without a parent and without layout params taken from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestQuickpollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so the call returns the layout root itself, which bind
    // expects. Attachment, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.activity_suggest_quickpoll, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestQuickpollBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID whose lookup returned null.
    int id;
    // Each lookup exits the block at its first null, so the order below decides which ID is
    // reported. For example, a layout missing both tv_miss_category and tv_quiz_guide reports only
    // tv_miss_category.
    missingId: {
      id = R.id.btn_add_answer;
      RadiusTextView btnAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAnswer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_upload_image;
      RadiusTextView btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.et_description;
      RadiusEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      MaterialEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This ID and nestedScrollView and recyclerView are camelCase while the rest use
      // underscores; the R.id name must match the layout exactly or the lookup returns null.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The lookup searches below rootView, so the scroll view is found whether it sits directly
      // under the root or deeper in the tree.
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

      id = R.id.tag_age_group;
      TagFlowLayout tagAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagAgeGroup == null) {
        break missingId;
      }

      id = R.id.tag_answer_type;
      TagFlowLayout tagAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (tagAnswerType == null) {
        break missingId;
      }

      id = R.id.tag_category;
      TagFlowLayout tagCategory = ViewBindings.findChildViewById(rootView, id);
      if (tagCategory == null) {
        break missingId;
      }

      id = R.id.tag_gender;
      TagFlowLayout tagGender = ViewBindings.findChildViewById(rootView, id);
      if (tagGender == null) {
        break missingId;
      }

      id = R.id.tv_add_answer;
      TextView tvAddAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAnswer == null) {
        break missingId;
      }

      id = R.id.tv_error_description;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_miss_category;
      TextView tvMissCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMissCategory == null) {
        break missingId;
      }

      id = R.id.tv_quiz_guide;
      TextView tvQuizGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizGuide == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivitySuggestQuickpollBinding((RelativeLayout) rootView, btnAddAnswer, btnSubmit,
          btnUploadImage, cover, etDescription, etTitle, ivDelete, ivImage, toolbar,
          nestedScrollView, recyclerView, tagAgeGroup, tagAnswerType, tagCategory, tagGender,
          tvAddAnswer, tvErrorDescription, tvMissCategory, tvQuizGuide);
    }
    // getResourceName turns the numeric ID kept in id into its resource name, so the message names
    // the missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
