package com.lorlezo.shared.ui.activity;

/**
 * Hilt_QuickFilterActivity casts its generated component to this type to inject QuickFilterActivity.
 */
public interface QuickFilterActivityInjector {
    void inject(QuickFilterActivity quickFilterActivity);
}
