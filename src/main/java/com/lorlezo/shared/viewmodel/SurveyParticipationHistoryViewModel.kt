/*
 * Wraps the repository's paged participation history request in a StateFlow tied to
 * viewModelScope. Collection starts eagerly when the method is called, and the flow reports
 * Loading first. Page, pageSize and start_date are forwarded unchanged, so each page needs its own
 * call and gets its own StateFlow.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SurveyParticipationHistoryRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SurveyParticipationHistoryViewModel(
    private val repository: SurveyParticipationHistoryRepository,
) : ViewModel() {

    fun getSurveyParticipationHistory(
        page: Int,
        pageSize: Int,
        start_date: String
    ): StateFlow<ResponseResult<List<SurveyParticipationHistory>>> {
        return repository.getSurveyParticipationHistory(page, pageSize, start_date).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }
}
