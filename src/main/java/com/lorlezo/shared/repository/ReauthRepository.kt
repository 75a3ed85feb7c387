/*
 * Wraps MainService's two re-authentication calls in cold flows: each collection emits Loading,
 * then Success carrying the response's meta and data, or Error from ApiException.build when the
 * call throws. Both methods share this shape and differ only in the endpoint called.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReauthRepository(
    private val service: MainService
) {

    fun reAuth(params: Map<String, String>): Flow<ResponseResult<Token>> = flow {
        emit(ResponseResult.Loading)
        val result = try {
            service.reAuth(
                param = params
            )
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Returning here stops a failed call from also emitting Success; the trailing catch
            // covers anything thrown later in the body.
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun sharedReAuth(params: Map<String, String>): Flow<ResponseResult<Token>> = flow {
        emit(ResponseResult.Loading)
        val result = try {
            service.sharedReAuth(
                param = params
            )
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
