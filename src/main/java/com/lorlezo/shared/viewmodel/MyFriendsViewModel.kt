package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Friend
import com.lorlezo.shared.data.InvitationInfo
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.MyFriendsRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MyFriendsViewModel(
    private val repository: MyFriendsRepository,
) : ViewModel() {
    /**
     * Each call builds a new StateFlow that starts collecting at once in viewModelScope, even with
     * no subscriber, and runs until the ViewModel is cleared. Keep the returned flow rather than
     * calling again.
     */
    fun getMyFriends(page: Int, page_size: Int): StateFlow<ResponseResult<List<Friend>>> {
        return repository.getMyFriends(page, page_size).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun getMyInvitationInfo(): StateFlow<ResponseResult<InvitationInfo>> {
        return repository.getMyInvitationInfo().stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun postMyInviter(
        invitation_code: String
    ): StateFlow<ResponseResult<InvitationInfo>> {
        // The repository gets this single-key map as the request body, so the key name must stay
        // "invitation_code".
        val requestBody = mapOf(
            "invitation_code" to invitation_code,
        )
        return repository.postMyInviter(requestBody).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
