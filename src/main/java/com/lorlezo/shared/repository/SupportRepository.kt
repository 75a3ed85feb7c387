/*
 * Exposes the FAQ lookup as a cold flow that emits Loading and then makes one service call. It
 * then emits Success with the response's meta and data, or an Error from ApiException.build if the
 * call throws.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.FAQ
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Suppress("unused")
class SupportRepository constructor(private val service: MainService){

    fun getFAQs(params: Map<String, Any>): Flow<ResponseResult<List<FAQ>>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getFAQs(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Stopping here keeps a failed request from also emitting Success.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
}
