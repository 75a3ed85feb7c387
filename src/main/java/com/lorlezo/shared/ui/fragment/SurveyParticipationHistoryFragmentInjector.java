package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_SurveyParticipationHistoryFragment casts its generated component to this type to inject SurveyParticipationHistoryFragment.
 */
public interface SurveyParticipationHistoryFragmentInjector {
    void inject(SurveyParticipationHistoryFragment surveyParticipationHistoryFragment);
}
