/*
 * Binds the activity_report_comment layout, whose root is a ConstraintLayout, to typed view
 * fields. bind() looks up seven children in a fixed order and passes them all to the constructor
 * only when every lookup succeeds; otherwise it throws NullPointerException with the resource name
 * of the first missing id. inflate() builds the layout, attaches it to the parent only on request,
 * and delegates to bind().
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.radius.RadiusEditText;
import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.rentelix.R;

public final class ActivityReportCommentBinding implements ViewBinding {
    @NonNull
    public final RadiusEditText commentInput;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final NavigationToolbar toolbar;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional, and titleText, countText and hintText are all TextView, so
     * reordering them compiles but points fields at the wrong views; bind() passes them in this
     * order.
     */
    public ActivityReportCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull RadiusEditText commentInput, @NonNull LinearLayout contentLayout,
            @NonNull NavigationToolbar toolbar, @NonNull ListView listView, @NonNull TextView countText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.commentInput = commentInput;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.listView = listView;
        this.countText = countText;
        this.hintText = hintText;
    }

    @NonNull
    public static ActivityReportCommentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource id differs from the field name: the view with id commentTitleText fills
            // titleText, so an error message names commentTitleText, not titleText.
            id = R.id.commentTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.commentInput;
            RadiusEditText commentInput = ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }
            // Likewise, the view with id commentContentLayout fills contentLayout and is stored as
            // a LinearLayout.
            id = R.id.commentContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            // Only the children are checked for null; a root that is not a ConstraintLayout throws
            // ClassCastException at this cast.
            return new ActivityReportCommentBinding((ConstraintLayout) rootView, titleText, commentInput, contentLayout, toolbar, listView, countText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with listView absent, the first four lookups succeed, id becomes
        // R.id.listView, and the exception text is the prefix followed by listView's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate() returns the layout root that bind() needs
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_report_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
