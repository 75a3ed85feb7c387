package com.lorlezo.shared.ui.activity;

/**
 * Hilt_CheckInActivity casts its generated component to this type to inject CheckInActivity.
 */
public interface CheckInActivityInjector {
    void inject(CheckInActivity checkInActivity);
}
