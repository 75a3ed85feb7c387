/*
 * Binds the fragment_select_dialog layout: a LinearLayout root holding a ListView of choices and a
 * confirm TextView. inflate builds the view tree, and bind looks up the list, then the text, by
 * id. When both are found, bind wraps them with the root, and getRoot returns that root. If either
 * is absent, the NullPointerException names the first id not found.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;

public final class FragmentSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListView choicesList;

  @NonNull
  public final TextView okText;

  public FragmentSelectDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull ListView choicesList, @NonNull TextView okText) {
    this.rootLayout = rootLayout;
    this.choicesList = choicesList;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows layout params from parent. Attaching
    // happens next, and only on request.
    View root = inflater.inflate(R.layout.fragment_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is rv_choices, but the view is assigned as a ListView, so the layout must declare a
      // ListView there or this assignment throws ClassCastException.
      id = R.id.rv_choices;
      ListView choicesList = ViewBindings.findChildViewById(rootView, id);
      if (choicesList == null) {
        break missingId;
      }

      // Reached only when the list was found, so a missing tv_ok is reported by its own id.
      id = R.id.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Casting to LinearLayout fails if the layout root is of another type.
      return new FragmentSelectDialogBinding((LinearLayout) rootView, choicesList, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
