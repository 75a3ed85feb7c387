/*
 * Sends a reactivation request for a token and birthday and reports progress as a Flow. The Flow
 * emits Loading, then Success with the returned Token's meta and data. Any failure is instead
 * turned into an Error through ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReactivateRepository(
    private val service: MainService
) {

    fun reactivate(token: String, birthday: String): Flow<ResponseResult<Token>> {
        return flow {
            emit(ResponseResult.Loading)

            val response = try {
                // The birthday is passed as a one-entry map keyed "birthday", next to the token.
                // It is sent exactly as given, even if empty.
                service.reactivate(token, mapOf(
                    "birthday" to birthday
                ))
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))

        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }
}
