package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link PointExchangeHistoryViewModel}: the name under which the view-model map holds its provider.
 */
public final class PointExchangeHistoryViewModelNameResolver {
  private PointExchangeHistoryViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModel";
  }
}
