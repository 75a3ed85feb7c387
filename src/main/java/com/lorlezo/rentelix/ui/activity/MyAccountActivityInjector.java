package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link MyAccountActivity}.
 */
public interface MyAccountActivityInjector {
  /**
   * Called from Hilt_MyAccountActivity.inject, which its injected flag guards.
   */
  void inject(MyAccountActivity myAccountActivity);
}
