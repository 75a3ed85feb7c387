/*
 * Fetches one winner announcement by id and locale and exposes it as an eagerly started StateFlow
 * that shows Loading until the repository answers.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.WinnerAnnouncementDetailRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WinnerAnnouncementDetailViewModel(
    private val repository: WinnerAnnouncementDetailRepository
) : ViewModel() {
    fun getWinnerAnnouncementDetail(id: String, locale: String): StateFlow<ResponseResult<WinnerAnnouncement>> {
        // A fixed 1 is passed as the middle argument on every call; only id and locale vary.
        return repository.getWinnerAnnouncementDetail(id, 1, locale).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }
}
