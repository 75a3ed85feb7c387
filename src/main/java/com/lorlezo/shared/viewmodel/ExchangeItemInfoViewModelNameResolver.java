package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ExchangeItemInfoViewModel}: the name under which the view-model map holds its provider.
 */
public final class ExchangeItemInfoViewModelNameResolver {
  private ExchangeItemInfoViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModel";
  }
}
