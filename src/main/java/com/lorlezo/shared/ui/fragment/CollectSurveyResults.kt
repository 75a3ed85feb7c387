/*
 * Collects the flow through a SurveyResultCollector for this fragment and survey, suspending until
 * the flow ends.
 */
package com.lorlezo.shared.ui.fragment

import com.lorlezo.shared.data.Survey
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectSurveyResults(fragment: SurveyFragment, survey: Survey) =
    collect(SurveyResultCollector(fragment, survey))
