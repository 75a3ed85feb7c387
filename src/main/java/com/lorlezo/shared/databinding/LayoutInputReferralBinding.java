/*
 * Gives typed access to the referral code field inside a view tree that is already inflated. There
 * is no inflate method here, so callers must pass an existing root to bind, which looks the field
 * up once and keeps the root as a plain View without casting it.
 */
package com.lorlezo.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.R;
import com.lorlezo.shared.widget.MaterialEditText;

public final class LayoutInputReferralBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialEditText editReferralCode;

  public LayoutInputReferralBinding(@NonNull View rootView,
      @NonNull MaterialEditText editReferralCode) {
    this.rootView = rootView;
    this.editReferralCode = editReferralCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.edit_referral_code;
      MaterialEditText editReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editReferralCode == null) {
        break missingId;
      }

      return new LayoutInputReferralBinding(rootView, editReferralCode);
    }
    // Reached only after a break, so id holds the one lookup that failed, and the resource name
    // makes that id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
