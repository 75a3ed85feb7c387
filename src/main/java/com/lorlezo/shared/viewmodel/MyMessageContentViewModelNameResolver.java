package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link MyMessageContentViewModel}: the name under which the view-model map holds its provider.
 */
public final class MyMessageContentViewModelNameResolver {
  private MyMessageContentViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.MyMessageContentViewModel";
  }
}
