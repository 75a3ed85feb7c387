package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_PastQuickpollFragment casts its generated component to this type to inject PastQuickpollFragment.
 */
public interface PastQuickpollFragmentInjector {
    void inject(PastQuickpollFragment pastQuickpollFragment);
}
