package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ReauthViewModel}: the name under which the view-model map holds its provider.
 */
public final class ReauthViewModelNameResolver {
  private ReauthViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ReauthViewModel";
  }
}
