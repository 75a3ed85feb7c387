package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link SignupViewModel}: the name under which the view-model map holds its provider.
 */
public final class SignupViewModelNameResolver {
  private SignupViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.SignupViewModel";
  }
}
