package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link SOLinkAccountViewModel}: the name under which the view-model map holds its provider.
 */
public final class SOLinkAccountViewModelNameResolver {
  private SOLinkAccountViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModel";
  }
}
