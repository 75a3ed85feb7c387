/*
 * Loads the ongoing events matching params from MainService as a cold Flow that emits Loading,
 * then Success with meta and data, or an Error from ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OngoingEventRepository(
    private val service: MainService
) {

    fun getOngoingEvents(params: Map<String, Any>): Flow<ResponseResult<List<OngoingEvent>>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getOngoingEvents(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            // An exception raised while building this value goes to the catch operator below,
            // which emits the same Error shape; exceptions thrown by the collector itself pass
            // through uncaught.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

}
