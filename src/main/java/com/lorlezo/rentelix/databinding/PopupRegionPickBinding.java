/*
 * Binds the region picker popup, a CardView holding one RecyclerView: inflate expands the layout
 * and bind looks up the list, failing with a NullPointerException that names the id when it is
 * absent.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

public final class PopupRegionPickBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RecyclerView regionList;

  public PopupRegionPickBinding(@NonNull CardView rootView, @NonNull RecyclerView regionList) {
    this.rootView = rootView;
    this.regionList = regionList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRegionPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRegionPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the root is added explicitly below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_region_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRegionPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field regionList is read from id recyclerView, so code that finds this view by id must
      // use recyclerView, not the field name.
      id = R.id.recyclerView;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type could raise ClassCastException.
      return new PopupRegionPickBinding((CardView) rootView, regionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
