package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ReactivateViewModel}: the name under which the view-model map holds its provider.
 */
public final class ReactivateViewModelNameResolver {
  private ReactivateViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ReactivateViewModel";
  }
}
