/*
 * Binds the activity_policy layout to its toolbar and WebView. bind() finds the toolbar and then
 * the WebView under the given root. Only when both are present does it wrap them, with the root
 * cast to LinearLayout, in a new binding; otherwise it throws NullPointerException with the
 * resource name of the missing id. The inflate() overloads build the layout and delegate to
 * bind().
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.rentelix.R;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    public final NavigationToolbar toolbar;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WebView webView;

    public ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the shared error path below reports the id that just failed.
        int id;
        missingId: {
            id = R.id.toolbar;
            NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            return new ActivityPolicyBinding((LinearLayout) rootView, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload never attaches, so the returned root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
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
