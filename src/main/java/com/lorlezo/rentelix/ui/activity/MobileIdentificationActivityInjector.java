package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link MobileIdentificationActivity}.
 */
public interface MobileIdentificationActivityInjector {
  /**
   * Invoked by Hilt_MobileIdentificationActivity.inject, at most once per instance.
   */
  void inject(MobileIdentificationActivity mobileIdentificationActivity);
}
