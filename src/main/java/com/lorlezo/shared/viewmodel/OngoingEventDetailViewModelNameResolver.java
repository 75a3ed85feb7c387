package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link OngoingEventDetailViewModel}: the name under which the view-model map holds its provider.
 */
public final class OngoingEventDetailViewModelNameResolver {
  private OngoingEventDetailViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.OngoingEventDetailViewModel";
  }
}
