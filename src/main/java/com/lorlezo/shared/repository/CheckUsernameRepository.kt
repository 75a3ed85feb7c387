/*
 * Exposes the username check as a cold flow that emits Loading first, then Success with the
 * response's meta and data, or an Error from ApiException.build when the call or reading the
 * response throws.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CheckUsernameRepository(private val service: MainService) {

    /**
     * The params are passed to the service unchanged, and each collection sends a new request.
     */
    fun checkUsername(params: Map<String, String>) : Flow<ResponseResult<String>> =
        flow<ResponseResult<String>> {
            emit(ResponseResult.Loading)
            val response = try {
                service.checkUsername(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            with(response) {
                emit(ResponseResult.Success(meta, data))
            }
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
}
