package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SettingViewModel}: the name under which the view-model map holds its provider.
 */
public final class SettingViewModelNameResolver {
  private SettingViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SettingViewModel";
  }
}
