package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SupportViewModel}: the name under which the view-model map holds its provider.
 */
public final class SupportViewModelNameResolver {
  private SupportViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SupportViewModel";
  }
}
