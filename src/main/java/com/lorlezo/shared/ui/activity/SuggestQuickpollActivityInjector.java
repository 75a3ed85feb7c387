package com.lorlezo.shared.ui.activity;

/**
 * Hilt_SuggestQuickpollActivity casts its generated component to this type to inject SuggestQuickpollActivity.
 */
public interface SuggestQuickpollActivityInjector {
    void inject(SuggestQuickpollActivity suggestQuickpollActivity);
}
