package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SurveyCoverViewModel}: the name under which the view-model map holds its provider.
 */
public final class SurveyCoverViewModelNameResolver {
  private SurveyCoverViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SurveyCoverViewModel";
  }
}
