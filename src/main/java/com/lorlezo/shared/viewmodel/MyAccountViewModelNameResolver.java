package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link MyAccountViewModel}: the name under which the view-model map holds its provider.
 */
public final class MyAccountViewModelNameResolver {
  private MyAccountViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.MyAccountViewModel";
  }
}
