/*
 * Wraps two account-binding calls on RentelixService in cold Flows that run only when collected.
 * Each emits Loading first, then either Success carrying the response's meta and data, or Error
 * built by ApiException.build.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SOLinkAccountRepository(
    private val service: RentelixService
) {

    fun bindFacebook(params: Map<String, String>): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        // A failing service call emits Error and returns from the flow at once, so no Success
        // follows it.
        val response = try {
            service.bindFacebook(params)
        } catch (throwable: Throwable) {
            emit(ResponseResult.Error(ApiException.build(throwable)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { t: Throwable ->
        emit(ResponseResult.Error(ApiException.build(t)))
    }

    /**
     * Follows the same Loading, then Success or Error sequence as bindFacebook, but calls
     * bindGoogle.
     */
    fun bindGoogle(params: Map<String, String>): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.bindGoogle(params)
        } catch (throwable: Throwable) {
            emit(ResponseResult.Error(ApiException.build(throwable)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { t: Throwable ->
        emit(ResponseResult.Error(ApiException.build(t)))
    }

}
