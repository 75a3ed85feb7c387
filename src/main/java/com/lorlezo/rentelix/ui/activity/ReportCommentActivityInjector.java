package com.lorlezo.rentelix.ui.activity;

/**
 * Injector entry point for {@link ReportCommentActivity}.
 */
public interface ReportCommentActivityInjector {
  /**
   * Invoked by Hilt_ReportCommentActivity.inject, at most once per instance.
   */
  void inject(ReportCommentActivity reportCommentActivity);
}
