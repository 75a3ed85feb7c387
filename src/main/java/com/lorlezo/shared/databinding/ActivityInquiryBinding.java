/*
 * Binds the activity_inquiry layout to one final, typed field per required child view, so callers
 * reach those views without looking up ids themselves. Both inflate overloads create the view tree
 * and pass its root to bind. bind looks up every child in a fixed order and builds the object only
 * when all of them are present; otherwise it throws, naming the first missing id. The constructor
 * sets each field once and nothing reassigns it, so an instance stays tied to the tree it was
 * built from.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityInquiryBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to RelativeLayout, so the top element
   * of the layout must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RadiusTextView btnRegisterEmail;

  @NonNull
  public final RadiusTextView btnUploadFile;

  @NonNull
  public final RadiusEditText etDescription;

  @NonNull
  public final MaterialEditText etNumber;

  @NonNull
  public final MaterialEditText etTitle;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final TextView labelFindHere;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RadiusTextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvErrorEmptyCategory;

  @NonNull
  public final TextView tvErrorEmptyEmail;

  @NonNull
  public final TextView tvErrorLessThan5;

  @NonNull
  public final TextView tvInquiryTitle;

  @NonNull
  public final TextView tvNoBusiness;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views exactly as given and checks nothing. bind calls this only after every lookup
   * has succeeded, which is what makes the NonNull markers hold. A direct caller must supply
   * matching children itself.
   */
  public ActivityInquiryBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RadiusTextView btnRegisterEmail, @NonNull RadiusTextView btnUploadFile,
      @NonNull RadiusEditText etDescription, @NonNull MaterialEditText etNumber,
      @NonNull MaterialEditText etTitle, @NonNull TagFlowLayout flowLayout,
      @NonNull TextView labelFindHere, @NonNull NavigationToolbar navigationToolbar,
      @NonNull LinearLayout panel, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDescription, @NonNull RadiusTextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvErrorEmptyCategory,
      @NonNull TextView tvErrorEmptyEmail, @NonNull TextView tvErrorLessThan5,
      @NonNull TextView tvInquiryTitle, @NonNull TextView tvNoBusiness, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRegisterEmail = btnRegisterEmail;
    this.btnUploadFile = btnUploadFile;
    this.etDescription = etDescription;
    this.etNumber = etNumber;
    this.etTitle = etTitle;
    this.flowLayout = flowLayout;
    this.labelFindHere = labelFindHere;
    this.navigationToolbar = navigationToolbar;
    this.panel = panel;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvErrorEmptyCategory = tvErrorEmptyCategory;
    this.tvErrorEmptyEmail = tvErrorEmptyEmail;
    this.tvErrorLessThan5 = tvErrorLessThan5;
    this.tvInquiryTitle = tvInquiryTitle;
    this.tvNoBusiness = tvNoBusiness;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params generated from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even though parent is passed, so parent only supplies
    // layout params for the root. Attaching happens in a separate step because LayoutInflater
    // returns the parent rather than the new root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself. All 20 lookups must succeed. The id variable is updated
   * before each lookup, so after a break it holds the first id, in this order, that was not found.
   */
  @NonNull
  public static ActivityInquiryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The generic result is cast to the declared local type. If a view with this id exists but
      // has another class, this line fails with ClassCastException rather than the missing-view
      // error below.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_register_email;
      RadiusTextView btnRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterEmail == null) {
        break missingId;
      }

      id = R.id.btn_upload_file;
      RadiusTextView btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.et_description;
      RadiusEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_number;
      MaterialEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_title;
      MaterialEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.label_find_here;
      TextView labelFindHere = ViewBindings.findChildViewById(rootView, id);
      if (labelFindHere == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_email;
      RadiusTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_empty_category;
      TextView tvErrorEmptyCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmptyCategory == null) {
        break missingId;
      }

      id = R.id.tv_error_empty_email;
      TextView tvErrorEmptyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmptyEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_less_than_5;
      TextView tvErrorLessThan5 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLessThan5 == null) {
        break missingId;
      }

      id = R.id.tv_inquiry_title;
      TextView tvInquiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInquiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_business;
      TextView tvNoBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBusiness == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view. The cast throws
      // ClassCastException if bind was given a root that is not a RelativeLayout.
      return new ActivityInquiryBinding((RelativeLayout) rootView, btnConfirm, btnRegisterEmail,
          btnUploadFile, etDescription, etNumber, etTitle, flowLayout, labelFindHere,
          navigationToolbar, panel, recyclerView, tvDescription, tvEmail, tvEmailTitle,
          tvErrorEmptyCategory, tvErrorEmptyEmail, tvErrorLessThan5, tvInquiryTitle, tvNoBusiness,
          tvTips);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view. For example, if only tv_tips is absent, the first 19 lookups pass and the
    // message ends with the name of tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so any binding a caller receives has all of its fields
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
