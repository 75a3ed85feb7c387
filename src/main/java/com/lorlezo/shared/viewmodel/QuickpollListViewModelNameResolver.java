package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link QuickpollListViewModel}: the name under which the view-model map holds its provider.
 */
public final class QuickpollListViewModelNameResolver {
  private QuickpollListViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.QuickpollListViewModel";
  }
}
