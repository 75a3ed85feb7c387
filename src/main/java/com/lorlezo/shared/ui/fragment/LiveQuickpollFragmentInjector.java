package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_LiveQuickpollFragment casts its generated component to this type to inject LiveQuickpollFragment.
 */
public interface LiveQuickpollFragmentInjector {
    void inject(LiveQuickpollFragment liveQuickpollFragment);
}
