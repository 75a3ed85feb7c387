/*
 * Binds the fragment_login_by_password layout: a LinearLayout root whose eight required children
 * become final fields, among them an EditText, a SecurityEditText, a MaterialLinearLayout and two
 * ViewStubs. The inflate overloads inflate the layout and delegate to bind, which can also take a
 * tree inflated by other code. bind resolves the children by id in a fixed order and throws on the
 * first absent one, so it never returns a binding with a field unset.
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

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialLinearLayout;
import com.lorlezo.shared.widget.SecurityEditText;

public final class FragmentLoginByPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final SecurityEditText passwordEdit;

  @NonNull
  public final EditText identityEdit;

  @NonNull
  public final MaterialLinearLayout identityContainer;

  /**
   * Holds the stub object found at bind time; a ViewStub removes itself from its parent when
   * inflated, so afterwards this field does not refer to the inflated content.
   */
  @NonNull
  public final ViewStub regionStub;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final ViewStub viewStub;

  public FragmentLoginByPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginButton, @NonNull SecurityEditText passwordEdit,
      @NonNull EditText identityEdit, @NonNull MaterialLinearLayout identityContainer,
      @NonNull ViewStub regionStub, @NonNull TextView forgotPassword,
      @NonNull TextView identityText, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.identityEdit = identityEdit;
    this.identityContainer = identityContainer;
    this.regionStub = regionStub;
    this.forgotPassword = forgotPassword;
    this.identityText = identityText;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand keeps the value returned here as the
    // layout's own root rather than parent, which bind needs; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_by_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookup order is btn_login, edit_password, et_identity, identity_container, regionStub,
    // tv_forgot_password, tv_identity, viewStub; with both regionStub and viewStub absent, for
    // example, the error names regionStub because it is checked first.
    missingId: {
      id = R.id.btn_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edit_password;
      // Found views are assigned to the declared types without a separate check, so a view with
      // this id that is not a SecurityEditText fails with ClassCastException rather than the
      // missing-id error.
      SecurityEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.et_identity;
      EditText identityEdit = ViewBindings.findChildViewById(rootView, id);
      if (identityEdit == null) {
        break missingId;
      }

      id = R.id.identity_container;
      MaterialLinearLayout identityContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.regionStub;
      ViewStub regionStub = ViewBindings.findChildViewById(rootView, id);
      if (regionStub == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise, and only
      // after all eight lookups have succeeded.
      return new FragmentLoginByPasswordBinding((LinearLayout) rootView, loginButton, passwordEdit,
          identityEdit, identityContainer, regionStub, forgotPassword, identityText, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
