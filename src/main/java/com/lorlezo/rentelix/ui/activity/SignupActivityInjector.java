package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link SignupActivity}.
 */
public interface SignupActivityInjector {
  /**
   * Invoked by Hilt_SignupActivity.inject, at most once per activity instance.
   */
  void inject(SignupActivity signupActivity);
}
