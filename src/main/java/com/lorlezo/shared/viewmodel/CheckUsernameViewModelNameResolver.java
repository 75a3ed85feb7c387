package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link CheckUsernameViewModel}: the name under which the view-model map holds its provider.
 */
public final class CheckUsernameViewModelNameResolver {
  private CheckUsernameViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.CheckUsernameViewModel";
  }
}
