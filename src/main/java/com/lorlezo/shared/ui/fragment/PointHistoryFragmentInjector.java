package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_PointHistoryFragment casts its generated component to this type to inject PointHistoryFragment.
 */
public interface PointHistoryFragmentInjector {
    void inject(PointHistoryFragment pointHistoryFragment);
}
