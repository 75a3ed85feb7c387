/*
 * Exposes two repository requests for survey links as StateFlows held in viewModelScope. Each
 * result starts as Loading and is replaced by whatever the repository flow emits. Collection
 * starts at once, so the result is cached before the UI observes it.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SurveyCoverRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SurveyCoverViewModel(
    private val repository: SurveyCoverRepository,
) : ViewModel() {

    /**
     * Each call builds a separate StateFlow, so calling it twice collects the repository flow
     * twice.
     */
    fun getProfileSurveyLink(name: String): StateFlow<ResponseResult<SurveyURL>> {
        return repository.getProfileSurveyLink(name).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }

    fun getResearchSurveyLink(survey_id: String): StateFlow<ResponseResult<SurveyURL>> {
        return repository.getResearchSurveyLink(survey_id).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }
}
