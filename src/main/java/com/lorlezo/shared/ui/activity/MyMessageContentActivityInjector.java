package com.lorlezo.shared.ui.activity;

/**
 * Hilt_MyMessageContentActivity casts its generated component to this type to inject MyMessageContentActivity.
 */
public interface MyMessageContentActivityInjector {
    void inject(MyMessageContentActivity myMessageContentActivity);
}
