package com.lorlezo.shared.ui.activity;

/**
 * Hilt_ExchangeActivity casts its generated component to this type to inject ExchangeActivity.
 */
public interface ExchangeActivityInjector {
    void inject(ExchangeActivity exchangeActivity);
}
