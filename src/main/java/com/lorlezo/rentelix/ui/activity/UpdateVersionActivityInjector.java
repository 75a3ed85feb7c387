package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link UpdateVersionActivity}.
 */
public interface UpdateVersionActivityInjector {
  /**
   * Invoked by Hilt_UpdateVersionActivity.inject, at most once per instance.
   */
  void inject(UpdateVersionActivity updateVersionActivity);
}
