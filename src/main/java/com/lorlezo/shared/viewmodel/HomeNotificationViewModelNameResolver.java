package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link HomeNotificationViewModel}: the name under which the view-model map holds its provider.
 */
public final class HomeNotificationViewModelNameResolver {
  private HomeNotificationViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.HomeNotificationViewModel";
  }
}
