/*
 * Wraps one suspend call to MainService in a cold Flow that first emits Loading, then either
 * Success with the response's meta and data, or an Error built by ApiException.build from whatever
 * the call threw.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class WinnerAnnouncementDetailRepository(private val service: MainService) {
    fun getWinnerAnnouncementDetail(id: String, num: Int, locale: String): Flow<ResponseResult<WinnerAnnouncement>
    > = flow {
        emit(ResponseResult.Loading)
        val response = runCatching {
            service.getWinnerAnnouncementDetail(id, num,locale)
        }.getOrElse {
            emit(ResponseResult.Error(ApiException.build(it)))
            // Ends the flow right after the Error, so no Success is emitted for a failed request.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
