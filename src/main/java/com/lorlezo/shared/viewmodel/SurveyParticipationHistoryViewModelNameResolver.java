package com.lorlezo.shared.viewmodel;

/**
 * The Hilt key of {@link SurveyParticipationHistoryViewModel}: the name under which the view-model map holds its provider.
 */
public final class SurveyParticipationHistoryViewModelNameResolver {
  private SurveyParticipationHistoryViewModelNameResolver() {
  }

  public static String provide() {
    return "com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModel";
  }
}
