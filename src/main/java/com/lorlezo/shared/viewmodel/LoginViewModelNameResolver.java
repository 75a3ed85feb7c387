package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link LoginViewModel}: the name under which the view-model map holds its provider.
 */
public final class LoginViewModelNameResolver {
  private LoginViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.LoginViewModel";
  }
}
