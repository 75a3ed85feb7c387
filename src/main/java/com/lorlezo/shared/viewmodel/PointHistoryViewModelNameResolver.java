package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link PointHistoryViewModel}: the name under which the view-model map holds its provider.
 */
public final class PointHistoryViewModelNameResolver {
  private PointHistoryViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.PointHistoryViewModel";
  }
}
