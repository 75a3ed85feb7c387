/*
 * Holds the terms-of-use layout's root LinearLayout together with its toolbar and WebView, so a
 * caller can reach both without lookups. Callers either inflate through one of the two inflate
 * methods or bind an existing view. bind checks the two children in order and throws a
 * NullPointerException naming the first missing id.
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

import com.lorlezo.rentelix.R;
import com.lorlezo.shared.widget.NavigationToolbar;

public final class ActivityTermsofUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the navigation_toolbar id, as in the signup form binding.
   */
  @NonNull
  public final NavigationToolbar toolbar;

  @NonNull
  public final WebView webView;

  public ActivityTermsofUseBinding(@NonNull LinearLayout rootView, @NonNull NavigationToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsofUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsofUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself. The addView below
    // then attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_termsof_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsofUseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.navigation_toolbar;
      NavigationToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked only after the toolbar was found, so when both children are absent the message
      // names navigation_toolbar.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityTermsofUseBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
