/*
 * Forwards notification listing, read and delete requests to the repository and exposes each
 * result as a StateFlow. Each StateFlow is collected eagerly in viewModelScope and starts at
 * Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.HomeNotificationRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeNotificationViewModel(private val repository: HomeNotificationRepository) : ViewModel() {

    fun getHomeNotification(page: Int, page_size: Int): StateFlow<ResponseResult<List<HomeNotification>>> {
        return repository.getHomeNotification(page, page_size).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun readHomeNotification(id: String): StateFlow<ResponseResult<String>> {
        // An empty id is replaced by "all", so readHomeNotification("") sends "all" to the
        // repository instead of an empty id.
        val uuid = if (id.isEmpty()) "all" else id
        return repository.readHomeNotification(uuid).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun deleteHomeNotification(id: String): StateFlow<ResponseResult<String>> {
        // Unlike readHomeNotification, an empty id is passed on unchanged here.
        return repository.deleteHomeNotification(id).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
