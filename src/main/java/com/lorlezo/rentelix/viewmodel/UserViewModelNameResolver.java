package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link UserViewModel}: the name under which the view-model map holds its provider.
 */
public final class UserViewModelNameResolver {
  private UserViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.UserViewModel";
  }
}
