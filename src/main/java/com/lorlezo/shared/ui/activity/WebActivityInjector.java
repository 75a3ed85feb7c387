package com.lorlezo.shared.ui.activity;

/**
 * Hilt_WebActivity casts its generated component to this type to inject WebActivity.
 */
public interface WebActivityInjector {
    void inject(WebActivity webActivity);
}
