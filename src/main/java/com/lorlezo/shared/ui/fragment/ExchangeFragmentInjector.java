package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_ExchangeFragment casts its generated component to this type to inject ExchangeFragment.
 */
public interface ExchangeFragmentInjector {
    void inject(ExchangeFragment exchangeFragment);
}
