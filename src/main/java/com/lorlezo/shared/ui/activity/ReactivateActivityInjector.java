package com.lorlezo.shared.ui.activity;

/**
 * Hilt_ReactivateActivity casts its generated component to this type to inject ReactivateActivity.
 */
public interface ReactivateActivityInjector {
    void inject(ReactivateActivity reactivateActivity);
}
