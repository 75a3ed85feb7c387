/*
 * Holds a typed reference to the username field of an existing view tree. Only bind creates
 * instances: it finds the field by id under the given root, and the root stays an uncast View, so
 * it can be any view type.
 */
package com.lorlezo.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialEditText;

public final class LayoutInputUsernameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialEditText editUsername;

  public LayoutInputUsernameBinding(@NonNull View rootView,
      @NonNull MaterialEditText editUsername) {
    this.rootView = rootView;
    this.editUsername = editUsername;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputUsernameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.edit_username;
      // A null result sends control to the error path with id still set to the username field's
      // id.
      MaterialEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      return new LayoutInputUsernameBinding(rootView, editUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
