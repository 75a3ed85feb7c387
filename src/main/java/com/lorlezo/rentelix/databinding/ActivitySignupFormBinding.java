/*
 * Binds the signup form layout's views into one object of final fields, so callers reach each
 * child without doing their own lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated view straight to
 * bind. bind looks up seventeen child ids in a fixed order and builds the instance only when every
 * one is found. The first missing id stops the work with a NullPointerException that names it, and
 * the root must be a RelativeLayout, since bind casts it.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.shared.widget.XNestedScrollView;

public final class ActivitySignupFormBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot hands back this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final RadiusRelativeLayout containerLanguage;

  @NonNull
  public final RadiusLinearLayout date;

  @NonNull
  public final View margin;

  /**
   * Found under the navigation_toolbar id, not an id spelled like the field, so renaming the field
   * leaves the lookup unchanged.
   */
  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final XNestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvBirthMonth;

  @NonNull
  public final TextView tvBirthYear;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvErrorBirthday;

  @NonNull
  public final TextView tvErrorGender;

  @NonNull
  public final TextView tvErrorLanguage;

  @NonNull
  public final RadiusTextView tvFemale;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final RadiusTextView tvMale;

  /**
   * Stores each argument as given, with no checks. bind is the path that finds all eighteen views
   * first, so a direct caller must itself supply non-null views.
   */
  public ActivitySignupFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRegister,
      @NonNull RadiusRelativeLayout containerLanguage, @NonNull RadiusLinearLayout date,
      @NonNull View margin, @NonNull NavigationToolbar toolbar,
      @NonNull XNestedScrollView nestedScrollView, @NonNull TextView tvBirthDay,
      @NonNull TextView tvBirthMonth, @NonNull TextView tvBirthYear, @NonNull TextView tvDot1,
      @NonNull TextView tvDot2, @NonNull TextView tvErrorBirthday, @NonNull TextView tvErrorGender,
      @NonNull TextView tvErrorLanguage, @NonNull RadiusTextView tvFemale,
      @NonNull TextView tvLanguage, @NonNull RadiusTextView tvMale) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.containerLanguage = containerLanguage;
    this.date = date;
    this.margin = margin;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.tvBirthDay = tvBirthDay;
    this.tvBirthMonth = tvBirthMonth;
    this.tvBirthYear = tvBirthYear;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvErrorBirthday = tvErrorBirthday;
    this.tvErrorGender = tvErrorGender;
    this.tvErrorLanguage = tvErrorLanguage;
    this.tvFemale = tvFemale;
    this.tvLanguage = tvLanguage;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from a parent and is attached
   * to nothing.
   */
  @NonNull
  public static ActivitySignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it below.
   */
  @NonNull
  public static ActivitySignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater.inflate returns the parent
    // rather than the new root, and bind needs the root. The parent, when present, still supplies
    // layout params during inflation.
    View root = inflater.inflate(R.layout.activity_signup_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so a break leaves id holding the first id that came back
   * null. For example, if both tv_birth_day and tv_male are absent, the lookups stop at
   * tv_birth_day, tv_male is never searched, and the message names only tv_birth_day.
   */
  @NonNull
  public static ActivitySignupFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.container_language;
      RadiusRelativeLayout containerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguage == null) {
        break missingId;
      }

      id = R.id.date;
      RadiusLinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.margin;
      View margin = ViewBindings.findChildViewById(rootView, id);
      if (margin == null) {
        break missingId;
      }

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

      id = R.id.tv_birth_day;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_birth_month;
      TextView tvBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthMonth == null) {
        break missingId;
      }

      id = R.id.tv_birth_year;
      TextView tvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthYear == null) {
        break missingId;
      }

      id = R.id.tv_dot_1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_error_birthday;
      TextView tvErrorBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBirthday == null) {
        break missingId;
      }

      id = R.id.tv_error_gender;
      TextView tvErrorGender = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorGender == null) {
        break missingId;
      }

      id = R.id.tv_error_language;
      TextView tvErrorLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLanguage == null) {
        break missingId;
      }

      id = R.id.tv_female;
      RadiusTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_male;
      RadiusTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast still throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new ActivitySignupFormBinding((RelativeLayout) rootView, btnRegister,
          containerLanguage, date, margin, toolbar, nestedScrollView, tvBirthDay, tvBirthMonth,
          tvBirthYear, tvDot1, tvDot2, tvErrorBirthday, tvErrorGender, tvErrorLanguage, tvFemale,
          tvLanguage, tvMale);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
