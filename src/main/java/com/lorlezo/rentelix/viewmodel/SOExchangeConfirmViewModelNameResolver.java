package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link SOExchangeConfirmViewModel}: the name under which the view-model map holds its provider.
 */
public final class SOExchangeConfirmViewModelNameResolver {
  private SOExchangeConfirmViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.SOExchangeConfirmViewModel";
  }
}
