package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ExchangeViewModel}: the name under which the view-model map holds its provider.
 */
public final class ExchangeViewModelNameResolver {
  private ExchangeViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ExchangeViewModel";
  }
}
