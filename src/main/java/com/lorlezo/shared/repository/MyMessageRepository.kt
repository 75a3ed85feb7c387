/*
 * Wraps the messages request from MainService in a cold Flow that emits Loading, then either
 * Success with the response meta and data or an Error built by ApiException.build. Each collection
 * repeats the request.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MyMessageRepository(
    private val service: MainService
) {

    fun getMyMessages(params: Map<String, Any>): Flow<ResponseResult<List<Message>>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getMyMessages(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                // Ends the flow here, so no Success follows the Error.
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

}
