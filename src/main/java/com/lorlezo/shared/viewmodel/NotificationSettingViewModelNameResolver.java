package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link NotificationSettingViewModel}: the name under which the view-model map holds its provider.
 */
public final class NotificationSettingViewModelNameResolver {
  private NotificationSettingViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.NotificationSettingViewModel";
  }
}
