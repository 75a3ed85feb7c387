package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link SOMyAccountViewModel}: the name under which the view-model map holds its provider.
 */
public final class SOMyAccountViewModelNameResolver {
  private SOMyAccountViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel";
  }
}
