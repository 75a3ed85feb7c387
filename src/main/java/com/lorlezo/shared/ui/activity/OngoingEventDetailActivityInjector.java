package com.lorlezo.shared.ui.activity;

/**
 * Hilt_OngoingEventDetailActivity casts its generated component to this type to inject OngoingEventDetailActivity.
 */
public interface OngoingEventDetailActivityInjector {
    void inject(OngoingEventDetailActivity ongoingEventDetailActivity);
}
