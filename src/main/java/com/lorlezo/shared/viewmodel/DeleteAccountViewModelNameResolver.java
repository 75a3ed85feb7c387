package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link DeleteAccountViewModel}: the name under which the view-model map holds its provider.
 */
public final class DeleteAccountViewModelNameResolver {
  private DeleteAccountViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.DeleteAccountViewModel";
  }
}
