package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link MyFriendsViewModel}: the name under which the view-model map holds its provider.
 */
public final class MyFriendsViewModelNameResolver {
  private MyFriendsViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.MyFriendsViewModel";
  }
}
