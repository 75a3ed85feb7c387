package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link VoteResultActivity}.
 */
public interface VoteResultActivityInjector {
  /**
   * Called from Hilt_VoteResultActivity.inject, which runs it only once per instance.
   */
  void inject(VoteResultActivity voteResultActivity);
}
