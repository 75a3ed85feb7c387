package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link LinkAccountViewModel}: the name under which the view-model map holds its provider.
 */
public final class LinkAccountViewModelNameResolver {
  private LinkAccountViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.LinkAccountViewModel";
  }
}
