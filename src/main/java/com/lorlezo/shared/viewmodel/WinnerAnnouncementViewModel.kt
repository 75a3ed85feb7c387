/*
 * Loads a page of winner announcements by packing the arguments into a map for the repository. The
 * resulting flow is wrapped in an eagerly started StateFlow scoped to the ViewModel, beginning
 * with Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.WinnerAnnouncementRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WinnerAnnouncementViewModel(
    private val repository: WinnerAnnouncementRepository
) : ViewModel() {
    fun getWinnerAnnouncements(page: Int, page_size: Int, locale: String): StateFlow<ResponseResult<List<WinnerAnnouncement>>> {
        // The map keys are the names under which the values are handed on; from_app is always 1,
        // and the other three come from the parameters unchanged.
        return repository.getWinnerAnnouncements(
            mapOf(
                "page" to page,
                "page_size" to page_size,
                "from_app" to 1,
                "locale" to locale,
            )
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ResponseResult.Loading,
        )
    }
}
