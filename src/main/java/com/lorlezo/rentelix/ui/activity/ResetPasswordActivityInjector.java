package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link ResetPasswordActivity}.
 */
public interface ResetPasswordActivityInjector {
  /**
   * Called from Hilt_ResetPasswordActivity.inject, which runs it only once per instance.
   */
  void inject(ResetPasswordActivity resetPasswordActivity);
}
