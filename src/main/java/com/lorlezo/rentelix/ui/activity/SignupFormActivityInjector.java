package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link SignupFormActivity}.
 */
public interface SignupFormActivityInjector {
  /**
   * Called from Hilt_SignupFormActivity.inject, which its injected flag guards.
   */
  void inject(SignupFormActivity signupFormActivity);
}
