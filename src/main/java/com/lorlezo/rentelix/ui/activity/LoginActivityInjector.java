package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link LoginActivity}.
 */
public interface LoginActivityInjector {
  /**
   * Called from Hilt_LoginActivity.inject, which runs it only once per instance.
   */
  void inject(LoginActivity loginActivity);
}
