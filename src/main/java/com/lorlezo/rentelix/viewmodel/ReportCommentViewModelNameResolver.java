package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link ReportCommentViewModel}: the name under which the view-model map holds its provider.
 */
public final class ReportCommentViewModelNameResolver {
  private ReportCommentViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.ReportCommentViewModel";
  }
}
