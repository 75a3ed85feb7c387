package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link LuckyDrawViewModel}: the name under which the view-model map holds its provider.
 */
public final class LuckyDrawViewModelNameResolver {
  private LuckyDrawViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.LuckyDrawViewModel";
  }
}
