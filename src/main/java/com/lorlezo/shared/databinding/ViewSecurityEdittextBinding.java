/*
 * Wraps view_security_edittext: a MaterialConstraintLayout root holding an EditText and an icon.
 * inflate builds the tree and passes it to bind, which finds the two children and then reuses the
 * root as container. It returns a complete binding or throws naming the first missing child.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialConstraintLayout;

public final class ViewSecurityEdittextBinding implements ViewBinding {
  @NonNull
  public final MaterialConstraintLayout rootView;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialConstraintLayout container;

  public ViewSecurityEdittextBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull EditText editInput, @NonNull ImageView icon,
      @NonNull MaterialConstraintLayout container) {
    this.rootView = rootView;
    this.editInput = editInput;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView below rather than by the inflater, so bind always gets
    // the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_security_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // edit_input is checked before icon, and id is set before each lookup, so a layout missing
      // both reports edit_input.
      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself, so container and rootView are always the same object.
      // Because this cast comes after both lookups, a missing child is reported before a wrong
      // root type would cause ClassCastException.
      MaterialConstraintLayout container = (MaterialConstraintLayout) rootView;

      return new ViewSecurityEdittextBinding((MaterialConstraintLayout) rootView, editInput, icon,
          container);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
