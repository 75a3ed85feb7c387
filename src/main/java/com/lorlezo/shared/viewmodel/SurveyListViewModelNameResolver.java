package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SurveyListViewModel}: the name under which the view-model map holds its provider.
 */
public final class SurveyListViewModelNameResolver {
  private SurveyListViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SurveyListViewModel";
  }
}
