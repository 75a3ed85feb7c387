/*
 * Binds the views of the activity_exchange layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through an inflate method, which
 * passes the new tree to bind, or hand an existing tree straight to bind. bind looks up sixteen
 * child ids in a fixed order. When every one is found, it passes them to the constructor along
 * with the root, cast to RelativeLayout. The first absent id stops the lookups and is named in a
 * NullPointerException.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.CatalogueView;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so that view must be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CatalogueView catalogueDeliveryPlace;

  @NonNull
  public final RadiusEditText numberInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final LinearLayout importantNotesLayout;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView scrollView;

  @NonNull
  public final TextView otherNotes;

  @NonNull
  public final View otherNotesDivider;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadiusTextView nextButton;

  @NonNull
  public final TextView point;

  /**
   * Keeps the stub itself, not what it later inflates. An inflated ViewStub removes itself from
   * its parent, so bind can find it only while the stub is still in the tree.
   */
  @NonNull
  public final ViewStub stubView;

  /**
   * Stores the views bind has already resolved without checking them, so any other caller must
   * pass non-null views of the declared types.
   */
  public ActivityExchangeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CatalogueView catalogueDeliveryPlace, @NonNull RadiusEditText numberInput,
      @NonNull ImageView coverImage, @NonNull ImageView minusIcon, @NonNull ImageView plusIcon,
      @NonNull LinearLayout importantNotesLayout, @NonNull NavigationToolbar navigationToolbar,
      @NonNull XNestedScrollView scrollView, @NonNull TextView otherNotes,
      @NonNull View otherNotesDivider, @NonNull TextView arrivalDate, @NonNull TextView detail,
      @NonNull TextView name, @NonNull RadiusTextView nextButton, @NonNull TextView point,
      @NonNull ViewStub stubView) {
    this.rootLayout = rootLayout;
    this.catalogueDeliveryPlace = catalogueDeliveryPlace;
    this.numberInput = numberInput;
    this.coverImage = coverImage;
    this.minusIcon = minusIcon;
    this.plusIcon = plusIcon;
    this.importantNotesLayout = importantNotesLayout;
    this.navigationToolbar = navigationToolbar;
    this.scrollView = scrollView;
    this.otherNotes = otherNotes;
    this.otherNotesDivider = otherNotesDivider;
    this.arrivalDate = arrivalDate;
    this.detail = detail;
    this.name = name;
    this.nextButton = nextButton;
    this.point = point;
    this.stubView = stubView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; the caller places
   * getRoot() itself.
   */
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs, rather
    // than the parent it would return otherwise. A given parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // attachToParent needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup jumps out of this labelled block on its first null, which skips the constructor
    // call, so reaching the end of the block is the only way to return. The generic lookup result
    // is cast to the local's type at assignment, so a view with the right id but another class
    // throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.catalogue_delivery_place;
      CatalogueView catalogueDeliveryPlace = ViewBindings.findChildViewById(rootView, id);
      if (catalogueDeliveryPlace == null) {
        break missingId;
      }

      id = R.id.et_num;
      RadiusEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.ll_important_notes;
      LinearLayout importantNotesLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantNotesLayout == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      XNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.other_notes;
      TextView otherNotes = ViewBindings.findChildViewById(rootView, id);
      if (otherNotes == null) {
        break missingId;
      }

      id = R.id.other_notes_divider;
      View otherNotesDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherNotesDivider == null) {
        break missingId;
      }

      id = R.id.tv_arrival_date;
      TextView arrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // Order decides the error message: if both tv_name and tv_next were missing, this check runs
      // first and breaks with id set to tv_name, so only tv_name is reported.
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RadiusTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      return new ActivityExchangeBinding((RelativeLayout) rootView, catalogueDeliveryPlace,
          numberInput, coverImage, minusIcon, plusIcon, importantNotesLayout, navigationToolbar,
          scrollView, otherNotes, otherNotesDivider, arrivalDate, detail, name, nextButton, point,
          stubView);
    }
    // Reached only after a break, with id naming the failed lookup; getResourceName turns it into
    // the full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
