package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link MobileIdentificationViewModel}: the name under which the view-model map holds its provider.
 */
public final class MobileIdentificationViewModelNameResolver {
  private MobileIdentificationViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModel";
  }
}
