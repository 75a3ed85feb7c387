/*
 * Holds typed references to the toolbar and the PDFView of the activity_pdf layout. inflate()
 * builds the layout without attaching it during inflation, adds it to the parent only when asked,
 * and hands the root to bind(). bind() requires both views and throws NullPointerException naming
 * the first id it cannot find.
 */
package com.lorlezo.rentelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlezo.shared.widget.NavigationToolbar;
import com.lorlezo.rentelix.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfBinding implements ViewBinding {
    @NonNull
    public final NavigationToolbar toolbar;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PDFView pdfView;

    public ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar toolbar,
            @NonNull PDFView pdfView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.pdfView = pdfView;
    }

    @NonNull
    public static ActivityPdfBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The toolbar is looked up first, so when both views are missing only the toolbar's id
            // is reported.
            id = R.id.toolbar;
            NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though both children were found.
            return new ActivityPdfBinding((LinearLayout) rootView, toolbar, pdfView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, which
        // is what bind() expects.
        View root = inflater.inflate(R.layout.activity_pdf, parent, false);
        if (attachToParent) {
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
