package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link OngoingEventViewModel}: the name under which the view-model map holds its provider.
 */
public final class OngoingEventViewModelNameResolver {
  private OngoingEventViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.OngoingEventViewModel";
  }
}
