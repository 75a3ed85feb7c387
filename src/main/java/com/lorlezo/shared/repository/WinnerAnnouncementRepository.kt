/*
 * Fetches the winner announcement list from MainService with the given query map and streams the
 * outcome as a Flow: Loading first, then Success with meta and data, or Error from
 * ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WinnerAnnouncementRepository (private val service: MainService) {
    fun getWinnerAnnouncements(params: Map<String, Any>): Flow<ResponseResult<List<WinnerAnnouncement>>> = flow {
        emit(ResponseResult.Loading)
        val response = runCatching {
            service.getWinnerAnnouncements(params)
        }.getOrElse {
            emit(ResponseResult.Error(ApiException.build(it)))
            return@flow
        }
        // Reached only when the request returned, because a failure has already emitted its Error
        // and left the flow above.
        emit(ResponseResult.Success(response.meta,response.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
