package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.OngoingEventRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class OngoingEventViewModel(
    private val repository: OngoingEventRepository,
) : ViewModel() {
    fun getOngoingEvents(page: Int, page_size: Int, locale: String): StateFlow<ResponseResult<List<OngoingEvent>>> {
        // "from_app" is always 1. Page, page_size and locale go out as given, with no range or
        // empty check.
        val requestBody = mapOf(
            "page" to page, "page_size" to page_size, "locale" to locale, "from_app" to 1
        )
        return repository.getOngoingEvents(requestBody).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
