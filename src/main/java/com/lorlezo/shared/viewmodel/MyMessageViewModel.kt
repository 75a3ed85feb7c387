package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.MyMessageRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MyMessageViewModel(
    private val repository: MyMessageRepository,
) : ViewModel() {
    fun getMyMessages(
        page: Int,
        page_size: Int,
        category: String?
    ): StateFlow<ResponseResult<List<Message>>> {
        // Values are typed Any so the Int paging values and the String category can share one map.
        val option = mutableMapOf<String, Any>()
        option["page"] = page
        option["page_size"] = page_size
        // A null or empty category leaves the key out entirely instead of sending an empty value.
        if (!category.isNullOrEmpty()) {
            option["category"] = category
        }
        return repository.getMyMessages(option).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
