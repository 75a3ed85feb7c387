package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link WinnerAnnouncementViewModel}: the name under which the view-model map holds its provider.
 */
public final class WinnerAnnouncementViewModelNameResolver {
  private WinnerAnnouncementViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModel";
  }
}
