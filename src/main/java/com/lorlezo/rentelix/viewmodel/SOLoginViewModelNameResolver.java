package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link SOLoginViewModel}: the name under which the view-model map holds its provider.
 */
public final class SOLoginViewModelNameResolver {
  private SOLoginViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.SOLoginViewModel";
  }
}
