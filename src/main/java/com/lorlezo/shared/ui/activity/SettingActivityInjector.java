package com.lorlezo.shared.ui.activity;

/**
 * Hilt_SettingActivity casts its generated component to this type to inject SettingActivity.
 */
public interface SettingActivityInjector {
    void inject(SettingActivity settingActivity);
}
