package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link MainViewModel}: the name under which the view-model map holds its provider.
 */
public final class MainViewModelNameResolver {
  private MainViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.MainViewModel";
  }
}
