/*
 * Handles each emitted ResponseResult: errors go to the fragment's handleApiError, success sets
 * is_initial on the survey, and loading does nothing.
 */
package com.lorlezo.shared.ui.fragment

import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class SurveyResultCollector<T>(
    private val fragment: SurveyFragment,
    private val survey: Survey,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // A value that is none of these three kinds matches no branch and is ignored.
        when (value) {
            is ResponseResult.Loading -> {

            }
            is ResponseResult.Error -> {
                fragment.handleApiError(value.exception)
            }
            is ResponseResult.Success<*> -> {
                survey.is_initial = true
            }
        }
    }
}
