package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.NotificationItem
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.NotificationSettingRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Every method here wraps one repository call in an eagerly started StateFlow, so the request
 * begins on the call itself. Turning a notification off and then on gives two unrelated flows.
 */
class NotificationSettingViewModel(
    private val repository: NotificationSettingRepository,
) : ViewModel() {
    fun getNotificationSetting(): StateFlow<ResponseResult<List<NotificationItem>>> {
        return repository.getNotificationSetting().stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    /**
     * Calls a different repository method from getNotificationSetting. The wrapping is the same,
     * so both emit Loading before their first result.
     */
    fun sharedGetNotificationSetting(): StateFlow<ResponseResult<List<NotificationItem>>> {
        return repository.sharedGetNotificationSetting().stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun sharedTurnOffNotification(
        notify_type: String, notify_method: String
    ): StateFlow<ResponseResult<NotificationItem>> {
        // Turning off is keyed by type and method, while turning on takes an id, so the two
        // operations do not take the same input.
        val requestBody = mapOf(
            "notify_type" to notify_type, "notify_method" to notify_method
        )
        return repository.sharedTurnOffNotification(requestBody).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    /**
     * Returns a String result, unlike the NotificationItem returned when turning off.
     */
    fun sharedTurnOnNotification(id: String): StateFlow<ResponseResult<String>> {
        return repository.sharedTurnOnNotification(id).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun turnOffNotification(
        notify_type: String, notify_method: String
    ): StateFlow<ResponseResult<NotificationItem>> {
        // Same body shape as sharedTurnOffNotification; only the repository method receiving it
        // differs.
        val requestBody = mapOf(
            "notify_type" to notify_type, "notify_method" to notify_method
        )
        return repository.turnOffNotification(requestBody).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun turnOnNotification(id: String): StateFlow<ResponseResult<String>> {
        return repository.turnOnNotification(id).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

}
