package com.lorlezo.shared.ui.activity;

/**
 * Hilt_SupportActivity casts its generated component to this type to inject SupportActivity.
 */
public interface SupportActivityInjector {
    void inject(SupportActivity supportActivity);
}
