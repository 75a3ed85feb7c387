/*
 * Holds the survey list screen's state: repository requests wrapped as eagerly started StateFlows,
 * two pushed survey lists merged into one display order, and an error bitmask. Callers feed lists
 * through notifySurvey and notifySyncSurvey, and notifyDataSetChanged merges them. The merge marks
 * each item blocked according to isTablet, so isTablet must be set before the lists arrive to
 * affect that pass.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveySet
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SurveyListRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SurveyListViewModel(
    private val repository: SurveyListRepository,
) : ViewModel() {
    /**
     * Backing list for regular surveys; it starts empty so the combine below can emit straight
     * away.
     */
    val survey = MutableStateFlow<List<Survey>>(mutableListOf())
    val syncSurvey = MutableStateFlow(emptyList<Survey>())
    /**
     * Bit flags OR-ed together by notifyError, not a running count; 0 means no errors.
     */
    val errors = MutableStateFlow(0)

    fun getErrorCount(): MutableStateFlow<Int> {
        return errors
    }

    /**
     * Like every request here, stateIn with Eagerly starts collecting at once in viewModelScope
     * and keeps going until the ViewModel is cleared; each call makes a new flow.
     */
    fun deleteSurvey(id: String): StateFlow<ResponseResult<String>> {
        return repository.deleteSurvey(id).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    fun getRetentionSurveyList(): StateFlow<ResponseResult<List<Survey>>> {
        return repository.getRetentionSurveyList().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    fun getSurveyList(): StateFlow<ResponseResult<SurveySet>> {
        return repository.getSurveyList().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    fun getSyncSurveyList(): StateFlow<ResponseResult<List<Survey>>> {
        return repository.getSyncSurveyList().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    fun getUserAgreementSurveyLink(source:String): StateFlow<ResponseResult<SurveyURL>> {
        return repository.getUserAgreementSurveyLink(source).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    fun initSurvey(id: String): StateFlow<ResponseResult<String>> {
        return repository.initSurvey(id).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }

    /**
     * Emits a merged list whenever either source flow changes; isTablet is only read inside the
     * lambda, so changing it alone emits nothing. The order is unblocked regular, unblocked sync,
     * blocked regular, blocked sync.
     */
    fun notifyDataSetChanged(): Flow<List<Survey>> {
        return survey.combine(syncSurvey) { srvy, syncSrvy ->
            val resultList = mutableListOf<Survey>()
            val blockedSrvyMutableList = mutableListOf<Survey>()
            for (item in srvy) {
                // Writes blocked_survey onto the item itself, mutating objects shared with the
                // source list. On a phone an item is blocked exactly when blocked_mobile is true,
                // and on a tablet exactly when blocked_tablet is true; e.g. isTablet=true with
                // blocked_tablet=false gives false.
                item.blocked_survey = if (item.blocked_mobile || isTablet) {
                    item.blocked_tablet || !isTablet
                } else {
                    false
                }
                if (item.blocked_survey) {
                    blockedSrvyMutableList.add(item)
                } else {
                    resultList.add(item)
                }
            }

            val resultSyncList = mutableListOf<Survey>()
            val blockedSyncMutableList = mutableListOf<Survey>()
            for (item in syncSrvy) {
                // Same rule as above, applied to the sync list.
                item.blocked_survey = if (item.blocked_mobile || isTablet) {
                    item.blocked_tablet || !isTablet
                } else {
                    false
                }
                if (item.blocked_survey) {
                    blockedSyncMutableList.add(item)
                } else {
                    resultSyncList.add(item)
                }
            }
            resultList.addAll(resultSyncList)
            resultList.addAll(blockedSrvyMutableList)
            resultList.addAll(blockedSyncMutableList)

            resultList
        }
    }

    fun notifyError(error: Int) {
        // Example: with errors at 1, notifyError(4) gives 5, and notifying 4 again keeps 5.
        errors.value = errors.value or error
    }

    fun notifySurvey(data: List<Survey>) {
        // StateFlow drops a value equal to the current one, so passing an equal list does not
        // re-run the merge.
        survey.value = data
    }

    fun notifySyncSurvey(data: List<Survey>) {
        syncSurvey.value = data
    }

    fun reset() {
        errors.value = 0
    }

    var isTablet: Boolean = false
}
