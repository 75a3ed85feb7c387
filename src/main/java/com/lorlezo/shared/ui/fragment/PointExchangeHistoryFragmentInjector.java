package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_PointExchangeHistoryFragment casts its generated component to this type to inject PointExchangeHistoryFragment.
 */
public interface PointExchangeHistoryFragmentInjector {
    void inject(PointExchangeHistoryFragment pointExchangeHistoryFragment);
}
