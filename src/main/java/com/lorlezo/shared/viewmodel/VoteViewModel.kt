/*
 * Exposes quick poll operations (detail, choices, result and posting a choice) as StateFlows built
 * from repository flows. Each method forwards its arguments, starts collecting eagerly in
 * viewModelScope and publishes Loading until the repository emits. Collection stops only when the
 * ViewModel is cleared.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.data.QuickpollResult
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.VoteRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class VoteViewModel(
    private val repository: VoteRepository,
) : ViewModel() {

    /**
     * Each call starts a new request, so keep the returned StateFlow rather than calling again
     * when re-observing.
     */
    fun getQuickpollChoices(
        id: String,
        locale: String,
    ): StateFlow<ResponseResult<List<QuickpollChoice>>> {
        return repository.getQuickpollChoices(id, locale).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }

    fun getQuickpollDetail(
        id: String,
        locale: String
    ): StateFlow<ResponseResult<Quickpoll>> {
        return repository.getQuickpollDetail(id, locale).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }

    fun getQuickpollResult(
        id: String,
        locale: String,
    ): StateFlow<ResponseResult<QuickpollResult>> {
        return repository.getQuickpollResult(id, locale).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }

    /**
     * params is passed through untouched. Because sharing is eager, posting begins as soon as this
     * is called, even if no one collects the returned flow.
     */
    fun postQuickpollChoice(
        id: String,
        params: Map<String, Any?>
    ): StateFlow<ResponseResult<String>> {
        return repository.postQuickpollChoice(id, params).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading
        )
    }
}
