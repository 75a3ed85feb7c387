package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SuggestQuickpollViewModel}: the name under which the view-model map holds its provider.
 */
public final class SuggestQuickpollViewModelNameResolver {
  private SuggestQuickpollViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SuggestQuickpollViewModel";
  }
}
