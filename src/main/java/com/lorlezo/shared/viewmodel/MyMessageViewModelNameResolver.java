package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link MyMessageViewModel}: the name under which the view-model map holds its provider.
 */
public final class MyMessageViewModelNameResolver {
  private MyMessageViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.MyMessageViewModel";
  }
}
