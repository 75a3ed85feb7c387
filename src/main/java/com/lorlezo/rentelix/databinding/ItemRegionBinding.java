/*
 * Gives typed access to item_region: a LinearLayout root holding a flag image, an area code text
 * and a name text. bind searches for the three children by id and also exposes the root a second
 * time as itemLayout. The binding is built only when all three are found; otherwise a
 * NullPointerException names the first missing id. Both inflate methods inflate the layout and
 * then hand it to bind.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.rentelix.R;

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Not a child view: bind assigns the root here, so itemLayout and rootLayout are the same
   * object.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the arguments without checks; bind supplies the root for both rootLayout and
   * itemLayout.
   */
  public ItemRegionBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivFlag,
      @NonNull LinearLayout itemLayout, @NonNull TextView tvAreaCode, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivFlag = ivFlag;
    this.itemLayout = itemLayout;
    this.tvAreaCode = tvAreaCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a lookup failure throws with the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go flag, area code, name, and the first null decides the reported id.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      // The cast comes after the flag lookup, so a missing iv_flag is reported before a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed both as rootLayout and, through itemLayout, a second time.
      return new ItemRegionBinding((LinearLayout) rootView, ivFlag, itemLayout, tvAreaCode,
          tvName);
    }
    // Example: if tv_name is the only missing view, id holds R.id.tv_name and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
