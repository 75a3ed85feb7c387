package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.PointExchangeHistoryRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PointExchangeHistoryViewModel(
    private val repository: PointExchangeHistoryRepository,
) : ViewModel() {
    /**
     * start_date is passed through as an unparsed string, so its format is whatever the repository
     * expects. The request starts on call.
     */
    fun getExchangeHistories(
        page: Int,
        page_size: Int,
        start_date: String
    ): StateFlow<ResponseResult<List<Order>>> {
        return repository.getExchangeHistories(page, page_size, start_date).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
