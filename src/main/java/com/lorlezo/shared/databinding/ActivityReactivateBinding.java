/*
 * Binds the reactivate layout to typed fields: either inflate overload inflates
 * R.layout.activity_reactivate and calls bind on the new root, which looks up eight child views by
 * id in a fixed order. Only when all eight are found does bind build the object, whose constructor
 * stores them unchanged. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivityReactivateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnReactivate;

  /**
   * A RadiusLinearLayout container filled from R.id.date, not a text view, so it holds child views
   * rather than text of its own.
   */
  @NonNull
  public final RadiusLinearLayout date;

  @NonNull
  public final NavigationToolbar navigationToolbar;

  /**
   * Day, month and year are three separate TextViews, so code that fills them must set each one,
   * and bind requires all three to exist.
   */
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

  public ActivityReactivateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReactivate, @NonNull RadiusLinearLayout date,
      @NonNull NavigationToolbar navigationToolbar, @NonNull TextView tvBirthDay,
      @NonNull TextView tvBirthMonth, @NonNull TextView tvBirthYear, @NonNull TextView tvDot1,
      @NonNull TextView tvDot2) {
    this.rootView = rootView;
    this.btnReactivate = btnReactivate;
    this.date = date;
    this.navigationToolbar = navigationToolbar;
    this.tvBirthDay = tvBirthDay;
    this.tvBirthMonth = tvBirthMonth;
    this.tvBirthYear = tvBirthYear;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent; attaching,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_reactivate, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReactivateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order matters: if tv_birth_month and tv_dot_2 are both missing, the break leaves id
    // at R.id.tv_birth_month.
    missingId: {
      id = R.id.btn_reactivate;
      TextView btnReactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivate == null) {
        break missingId;
      }

      id = R.id.date;
      RadiusLinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.navigation_toolbar;
      NavigationToolbar navigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolbar == null) {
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

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even
      // though every child was found.
      return new ActivityReactivateBinding((LinearLayout) rootView, btnReactivate, date,
          navigationToolbar, tvBirthDay, tvBirthMonth, tvBirthYear, tvDot1, tvDot2);
    }
    // Only a break reaches here, so id holds the failed lookup, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
