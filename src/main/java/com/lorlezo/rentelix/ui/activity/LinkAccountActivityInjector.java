package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link LinkAccountActivity}.
 */
public interface LinkAccountActivityInjector {
  /**
   * Called from Hilt_LinkAccountActivity.inject, which its injected flag limits to once per
   * instance.
   */
  void inject(LinkAccountActivity linkAccountActivity);
}
