package com.lorlezo.shared.ui.activity;

/**
 * Hilt_NotificationSettingActivity casts its generated component to this type to inject NotificationSettingActivity.
 */
public interface NotificationSettingActivityInjector {
    void inject(NotificationSettingActivity notificationSettingActivity);
}
