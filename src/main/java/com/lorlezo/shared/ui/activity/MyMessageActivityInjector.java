package com.lorlezo.shared.ui.activity;

/**
 * Hilt_MyMessageActivity casts its generated component to this type to inject MyMessageActivity.
 */
public interface MyMessageActivityInjector {
    void inject(MyMessageActivity myMessageActivity);
}
