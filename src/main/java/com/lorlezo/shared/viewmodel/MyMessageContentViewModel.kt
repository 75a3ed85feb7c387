package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.MyMessageContentRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MyMessageContentViewModel(
    private val repository: MyMessageContentRepository,
) : ViewModel() {
    /**
     * Emits Loading, then whatever the repository emits for this id. Calling twice with the same
     * id starts a second, independent collection.
     */
    fun getMyMessageContent(id: String): StateFlow<ResponseResult<Message>> {
        return repository.getMyMessageContent(id).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
