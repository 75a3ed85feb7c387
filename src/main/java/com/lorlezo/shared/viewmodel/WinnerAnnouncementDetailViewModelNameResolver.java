package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link WinnerAnnouncementDetailViewModel}: the name under which the view-model map holds its provider.
 */
public final class WinnerAnnouncementDetailViewModelNameResolver {
  private WinnerAnnouncementDetailViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModel";
  }
}
