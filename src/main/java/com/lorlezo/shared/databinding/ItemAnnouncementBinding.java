/*
 * Binds the item_announcement layout, rooted in a CardView, to typed references for its tag flow
 * layout, thumbnail image and two text views. inflate creates the tree, adds it to a parent if
 * asked, and passes it to bind. bind looks the four children up by id in a fixed order and throws
 * on the first one it cannot find, naming it by resource name.
 */
package com.lorlezo.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemAnnouncementBinding implements ViewBinding {
  /**
   * bind casts the passed root to CardView after all lookups succeed, so binding a view of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  public ItemAnnouncementBinding(@NonNull CardView rootView, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView thumbnail, @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.thumbnail = thumbnail;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the attachToParent branch adds root itself, which needs parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The lookup order is flowLayout, iv_thumbnail, tv_date, tv_title. If both tv_date and
    // tv_title were missing, only tv_date would be reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAnnouncementBinding((CardView) rootView, flowLayout, thumbnail, date, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
