package com.lorlezo.shared.ui.activity;

/**
 * Hilt_ExchangeConfirmActivity casts its generated component to this type to inject ExchangeConfirmActivity.
 */
public interface ExchangeConfirmActivityInjector {
    void inject(ExchangeConfirmActivity exchangeConfirmActivity);
}
