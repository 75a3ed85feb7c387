package com.lorlezo.shared.ui.activity;

/**
 * Hilt_SurveyCoverActivity casts its generated component to this type to inject SurveyCoverActivity.
 */
public interface SurveyCoverActivityInjector {
    void inject(SurveyCoverActivity surveyCoverActivity);
}
