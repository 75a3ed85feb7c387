/*
 * Holds typed references to the views of the activity_mobile_identification layout. inflate()
 * builds the layout and hands its root to bind(), which looks up each required child by id in a
 * fixed order and passes them to the constructor only when all ten are found. The first lookup
 * that returns null stops the search and raises a NullPointerException naming that id. getRoot()
 * returns the LinearLayout root.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusTextView;
import com.lorlezo.shared.widget.MaterialConstraintLayout;
import com.lorlezo.shared.widget.MaterialLinearLayout;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.rentelix.R;

public final class ActivityMobileIdentificationBinding implements ViewBinding {
    @NonNull
    public final RadiusTextView actionText;

    @NonNull
    public final EditText idInput;

    @NonNull
    public final MaterialLinearLayout identificationLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final MaterialConstraintLayout contentLayout;

    @NonNull
    public final NavigationToolbar toolbar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Arguments are positional and several share a type (nameInput and idInput, firstImage and
     * secondImage, titleText and statusText), so swapping two of them still compiles but wires the
     * fields to the wrong views; bind() passes them in this order.
     */
    public ActivityMobileIdentificationBinding(@NonNull LinearLayout rootView, @NonNull RadiusTextView actionText,
            @NonNull TextView titleText, @NonNull MaterialLinearLayout identificationLayout,
            @NonNull EditText nameInput, @NonNull EditText idInput, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull MaterialConstraintLayout contentLayout,
            @NonNull NavigationToolbar toolbar, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.titleText = titleText;
        this.identificationLayout = identificationLayout;
        this.nameInput = nameInput;
        this.idInput = idInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }

    @NonNull
    public static ActivityMobileIdentificationBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so after a break the error path knows which view was
        // missing.
        int id;
        // Any break leaves the labeled block and skips the return, landing on the error path
        // below; the block itself always ends in a return.
        missingId: {
            id = R.id.actionText;
            RadiusTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.identificationLayout;
            MaterialLinearLayout identificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (identificationLayout == null) {
                break missingId;
            }
            id = R.id.nameInput;
            // For example, if nameInput is absent, the first three lookups succeed, id is set to
            // R.id.nameInput, this lookup returns null, and the exception names nameInput's
            // resource; later views are not checked.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.idInput;
            EditText idInput = ViewBindings.findChildViewById(rootView, id);
            if (idInput == null) {
                break missingId;
            }
            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            MaterialConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Only the children are checked for null; the root is cast to LinearLayout, so a
            // layout with another root type throws ClassCastException here.
            return new ActivityMobileIdentificationBinding((LinearLayout) rootView, actionText, titleText, identificationLayout, nameInput, idInput, firstImage, secondImage, contentLayout, toolbar, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field, which keeps the
        // @NonNull marks on the fields true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMobileIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMobileIdentificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate() returning the layout's own root instead of the parent,
        // which bind() needs; the parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_mobile_identification, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true requires a non-null parent; with null this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
