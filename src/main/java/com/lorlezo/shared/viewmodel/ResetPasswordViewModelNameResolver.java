package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ResetPasswordViewModel}: the name under which the view-model map holds its provider.
 */
public final class ResetPasswordViewModelNameResolver {
  private ResetPasswordViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ResetPasswordViewModel";
  }
}
