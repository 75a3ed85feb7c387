package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link CheckInViewModel}: the name under which the view-model map holds its provider.
 */
public final class CheckInViewModelNameResolver {
  private CheckInViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.CheckInViewModel";
  }
}
