/*
 * Forwards home-screen, push, advertising, points and policy requests to MainRepository. The two
 * paged reads are suspend functions that return the repository's BaseResponse straight to the
 * caller's coroutine, with no Loading state. The others build small maps where needed and return
 * StateFlows that start as Loading and are collected eagerly in viewModelScope.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.MainRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MainViewModel(private val repository: MainRepository) : ViewModel() {

    /**
     * page and page_size are passed unchanged; any paging rules are applied by the repository.
     */
    suspend fun getHomeAlert(page: Int, page_size: Int): BaseResponse<List<Alert>> =
        repository.getHomeAlert(page, page_size)

    suspend fun getHomeNotification(page: Int, page_size: Int): BaseResponse<List<HomeNotification>> =
        repository.getHomeNotification(page, page_size)

    /**
     * client_type is fixed to Android; only service_type and token come from the caller.
     */
    fun postPushToken(service_type: String, token: String): StateFlow<ResponseResult<String>> =
        repository.postPushToken(mapOf("client_type" to "Android", "service_type" to service_type, "token" to token)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun getAdTarget(): StateFlow<ResponseResult<IntageRespondent>> =
        repository.getAdTarget().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun postADID(ad_identifier: String, id_name: String): StateFlow<ResponseResult<String>> =
        repository.postADID(mapOf("ad_identifier" to ad_identifier, "id_name" to id_name)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    fun getUserPoint(): StateFlow<ResponseResult<Any>> =
        repository.getUserPoint().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    /**
     * Sends the version string as the only field.
     */
    fun agreeNewPolicy(version: String): StateFlow<ResponseResult<String>> =
        repository.agreeNewPolicy(mapOf("version" to version)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
}
