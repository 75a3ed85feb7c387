/*
 * Runs the password-reset call as a cold flow that emits Loading, then Success with the response's
 * meta and data, or Error when the call throws.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ResetPasswordRepository(
    private val service: MainService
) {

    fun reset(token: String, password: String): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val result = try {
            service.reset(
                token = token,
                param = mapOf("plaintext_password" to password)
            )
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
