package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link QuickFilterViewModel}: the name under which the view-model map holds its provider.
 */
public final class QuickFilterViewModelNameResolver {
  private QuickFilterViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.QuickFilterViewModel";
  }
}
