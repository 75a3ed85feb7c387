package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link ProxyMobileIdentificationActivity}.
 */
public interface ProxyMobileIdentificationActivityInjector {
  /**
   * Called from Hilt_ProxyMobileIdentificationActivity.inject, which its injected flag guards.
   */
  void inject(ProxyMobileIdentificationActivity proxyMobileIdentificationActivity);
}
