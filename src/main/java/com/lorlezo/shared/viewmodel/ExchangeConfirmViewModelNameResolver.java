package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ExchangeConfirmViewModel}: the name under which the view-model map holds its provider.
 */
public final class ExchangeConfirmViewModelNameResolver {
  private ExchangeConfirmViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ExchangeConfirmViewModel";
  }
}
