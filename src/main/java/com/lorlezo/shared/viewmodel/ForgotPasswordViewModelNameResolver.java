package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link ForgotPasswordViewModel}: the name under which the view-model map holds its provider.
 */
public final class ForgotPasswordViewModelNameResolver {
  private ForgotPasswordViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.ForgotPasswordViewModel";
  }
}
