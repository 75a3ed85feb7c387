/*
 * Binds the fragment_login_by_verification layout: a LinearLayout root with nine required children
 * kept as final fields. These include a RadiusTextView, two EditTexts, a MaterialLinearLayout, a
 * MaterialConstraintLayout, two ViewStubs and two TextViews. Inflation by either overload passes
 * the new tree to bind, which resolves the children by id one after another and throws
 * NullPointerException naming the first id it cannot find. A binding is returned only after every
 * lookup and the root cast have succeeded.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialConstraintLayout;
import com.lorlezo.shared.widget.MaterialLinearLayout;

public final class FragmentLoginByVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusTextView getCodeButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final MaterialLinearLayout codeContainer;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText identityEdit;

  /**
   * Uses the same id name as the identity container in the password layout, but here the view is
   * bound as a MaterialConstraintLayout, so the two bindings' fields for it have different types.
   */
  @NonNull
  public final MaterialConstraintLayout identityContainer;

  /**
   * Keeps the ViewStub found at bind time; once inflated a ViewStub leaves the hierarchy, so this
   * reference then points to the detached stub.
   */
  @NonNull
  public final ViewStub regionStub;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ViewStub viewStub;

  public FragmentLoginByVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView getCodeButton, @NonNull TextView loginButton,
      @NonNull MaterialLinearLayout codeContainer, @NonNull EditText codeEdit,
      @NonNull EditText identityEdit, @NonNull MaterialConstraintLayout identityContainer,
      @NonNull ViewStub regionStub, @NonNull TextView timerText, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
    this.codeContainer = codeContainer;
    this.codeEdit = codeEdit;
    this.identityEdit = identityEdit;
    this.identityContainer = identityContainer;
    this.regionStub = regionStub;
    this.timerText = timerText;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the layout's own root rather than
    // parent; addView then attaches it, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_login_by_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if several children are absent the error names btn_getCode. The lookups
      // then continue through btn_login, code_container, et_code, et_identity, identity_container,
      // regionStub, tv_timer and viewStub.
      id = R.id.btn_getCode;
      RadiusTextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (getCodeButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.code_container;
      MaterialLinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.et_identity;
      EditText identityEdit = ViewBindings.findChildViewById(rootView, id);
      if (identityEdit == null) {
        break missingId;
      }

      id = R.id.identity_container;
      // A view carrying this id that is not a MaterialConstraintLayout passes the null check and
      // fails with ClassCastException on assignment instead of the missing-id error.
      MaterialConstraintLayout identityContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.regionStub;
      ViewStub regionStub = ViewBindings.findChildViewById(rootView, id);
      if (regionStub == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups pass, so a wrong root type surfaces
      // as ClassCastException rather than a missing id.
      return new FragmentLoginByVerificationBinding((LinearLayout) rootView, getCodeButton,
          loginButton, codeContainer, codeEdit, identityEdit, identityContainer, regionStub,
          timerText, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
