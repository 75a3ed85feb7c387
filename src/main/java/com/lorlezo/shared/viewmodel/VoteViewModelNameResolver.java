package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link VoteViewModel}: the name under which the view-model map holds its provider.
 */
public final class VoteViewModelNameResolver {
  private VoteViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.VoteViewModel";
  }
}
