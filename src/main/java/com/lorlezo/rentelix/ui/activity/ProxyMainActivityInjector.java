package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link ProxyMainActivity}.
 */
public interface ProxyMainActivityInjector {
  /**
   * Invoked by Hilt_ProxyMainActivity.inject, at most once per activity instance.
   */
  void inject(ProxyMainActivity proxyMainActivity);
}
