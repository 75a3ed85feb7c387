package com.lorlezo.shared.ui.activity;

/**
 * Hilt_LuckyDrawActivity casts its generated component to this type to inject LuckyDrawActivity.
 */
public interface LuckyDrawActivityInjector {
    void inject(LuckyDrawActivity luckyDrawActivity);
}
