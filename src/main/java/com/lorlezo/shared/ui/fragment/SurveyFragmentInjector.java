package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_SurveyFragment casts its generated component to this type to inject SurveyFragment.
 */
public interface SurveyFragmentInjector {
    void inject(SurveyFragment surveyFragment);
}
