/*
 * Holds ready references to the root RelativeLayout and sixteen child views of the
 * activity_check_in layout, nine of them numbered ImageViews. inflate builds the view tree and
 * passes it to bind, which can also be called on a tree inflated elsewhere. bind looks up the
 * children by ID in declaration order. It builds the binding only when all sixteen are found;
 * otherwise it throws with the first absent ID. The fields are final and assigned once in the
 * constructor.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

/**
 * Any instance returned by bind has every field non-null, since the constructor runs only after
 * all lookups succeed.
 */
public final class ActivityCheckInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * checkIn1 to checkIn9 come from IDs check_in_1 to check_in_9 and go to the constructor in that
   * order. All nine share the type ImageView, so swapping two arguments would compile and silently
   * mismatch views.
   */
  @NonNull
  public final ImageView checkIn1;

  @NonNull
  public final ImageView checkIn2;

  @NonNull
  public final ImageView checkIn3;

  @NonNull
  public final ImageView checkIn4;

  @NonNull
  public final ImageView checkIn5;

  @NonNull
  public final ImageView checkIn6;

  @NonNull
  public final ImageView checkIn7;

  @NonNull
  public final ImageView checkIn8;

  @NonNull
  public final ImageView checkIn9;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView giftBox;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  /**
   * check is a RadiusTextView from tv_check. It is separate from the plain TextView checkIn, which
   * comes from tv_check_in.
   */
  @NonNull
  public final RadiusTextView check;

  @NonNull
  public final TextView checkIn;

  /**
   * Assigns without validation. Only bind guarantees the views exist, so direct callers must pass
   * real ones.
   */
  public ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkIn1,
      @NonNull ImageView checkIn2, @NonNull ImageView checkIn3, @NonNull ImageView checkIn4,
      @NonNull ImageView checkIn5, @NonNull ImageView checkIn6, @NonNull ImageView checkIn7,
      @NonNull ImageView checkIn8, @NonNull ImageView checkIn9, @NonNull ConstraintLayout frame,
      @NonNull ImageView giftBox, @NonNull ImageView thumbnail,
      @NonNull NavigationToolbar navigationToolbar, @NonNull XNestedScrollView nestedScrollView,
      @NonNull RadiusTextView check, @NonNull TextView checkIn) {
    this.rootView = rootView;
    this.checkIn1 = checkIn1;
    this.checkIn2 = checkIn2;
    this.checkIn3 = checkIn3;
    this.checkIn4 = checkIn4;
    this.checkIn5 = checkIn5;
    this.checkIn6 = checkIn6;
    this.checkIn7 = checkIn7;
    this.checkIn8 = checkIn8;
    this.checkIn9 = checkIn9;
    this.frame = frame;
    this.giftBox = giftBox;
    this.thumbnail = thumbnail;
    this.navigationToolbar = navigationToolbar;
    this.nestedScrollView = nestedScrollView;
    this.check = check;
    this.checkIn = checkIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater apply parent's layout params while
    // leaving the add to the explicit step below.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A missing child breaks out of this block past the return, leaving id set to the ID that
    // failed. For example, if check_in_1 to check_in_4 resolve and check_in_5 does not, the
    // exception names check_in_5.
    missingId: {
      id = R.id.check_in_1;
      ImageView checkIn1 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn1 == null) {
        break missingId;
      }

      id = R.id.check_in_2;
      ImageView checkIn2 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn2 == null) {
        break missingId;
      }

      id = R.id.check_in_3;
      ImageView checkIn3 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn3 == null) {
        break missingId;
      }

      id = R.id.check_in_4;
      ImageView checkIn4 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn4 == null) {
        break missingId;
      }

      id = R.id.check_in_5;
      ImageView checkIn5 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn5 == null) {
        break missingId;
      }

      id = R.id.check_in_6;
      ImageView checkIn6 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn6 == null) {
        break missingId;
      }

      id = R.id.check_in_7;
      ImageView checkIn7 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn7 == null) {
        break missingId;
      }

      id = R.id.check_in_8;
      ImageView checkIn8 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn8 == null) {
        break missingId;
      }

      id = R.id.check_in_9;
      ImageView checkIn9 = ViewBindings.findChildViewById(rootView, id);
      if (checkIn9 == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_gift_box;
      ImageView giftBox = ViewBindings.findChildViewById(rootView, id);
      if (giftBox == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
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

      id = R.id.tv_check;
      RadiusTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_check_in;
      TextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout root to be that type; otherwise this throws
      // ClassCastException after all lookups passed.
      return new ActivityCheckInBinding((RelativeLayout) rootView, checkIn1, checkIn2, checkIn3,
          checkIn4, checkIn5, checkIn6, checkIn7, checkIn8, checkIn9, frame, giftBox, thumbnail,
          navigationToolbar, nestedScrollView, check, checkIn);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
