package com.lorlezo.shared.ui.activity;

/**
 * Hilt_ReauthActivity casts its generated component to this type to inject ReauthActivity.
 */
public interface ReauthActivityInjector {
    void inject(ReauthActivity reauthActivity);
}
