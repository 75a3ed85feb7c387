package com.lorlezo.shared.ui.activity;

/**
 * Hilt_NotificationActivity casts its generated component to this type to inject NotificationActivity.
 */
public interface NotificationActivityInjector {
    void inject(NotificationActivity notificationActivity);
}
