package com.lorlezo.rentelix.viewmodel;

/**
 * The Hilt key of {@link CommentViewModel}: the name under which the view-model map holds its provider.
 */
public final class CommentViewModelNameResolver {
  private CommentViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.rentelix.viewmodel.CommentViewModel";
  }
}
