package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.PointHistory
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.PointHistoryRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PointHistoryViewModel(
    private val repository: PointHistoryRepository,
) : ViewModel() {
    /**
     * All four arguments go straight to the repository unchanged. Each call starts its own eager
     * collection that lasts until the ViewModel is cleared.
     */
    fun getPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String
    ): StateFlow<ResponseResult<List<PointHistory>>> {
        return repository.getPointHistory(page, page_size, start_date, occupied_type).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    /**
     * Same arguments and wrapping as getPointHistory, but it reads from a separate repository
     * method.
     */
    fun sharedGetPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String
    ): StateFlow<ResponseResult<List<PointHistory>>> {
        return repository.sharedGetPointHistory(page, page_size, start_date, occupied_type)
            .stateIn(
                scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
                started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
                initialValue = ResponseResult.Loading // Giá trị ban đầu
            )
    }
}
