package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.EventURL
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.OngoingEventDetailRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class OngoingEventDetailViewModel(
    private val repository: OngoingEventDetailRepository,
) : ViewModel() {
    fun getOngoingEventDetail(id: String, locale: String): StateFlow<ResponseResult<OngoingEvent>> {
        // The literal 1 is always passed as the second repository argument; callers can only
        // choose id and locale.
        return repository.getOngoingEventDetail(id, 1, locale).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    /**
     * Because it starts eagerly, the participate request runs as soon as this is called, whether
     * or not the returned flow is collected.
     */
    fun participateEvent(id: String): StateFlow<ResponseResult<EventURL>> {
        return repository.participateEvent(id).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
