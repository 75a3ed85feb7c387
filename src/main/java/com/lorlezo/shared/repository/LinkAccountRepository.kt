/*
 * Wraps the service's linked-account calls as cold flows that first emit Loading, then either
 * Success carrying the response's meta and data, or Error built by ApiException.build. Each
 * collection runs the request again, and nothing is cached or shared between calls.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LinkAccountRepository(
    private val service: MainService
) {


    fun getLinkedAccount(): Flow<ResponseResult<List<String>>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getLinkedAccount()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Ends the flow after the error so that no Success follows. Failures raised later in
            // the block, such as while building Success, are turned into Error by the outer catch.
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data,
            )
        )
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }

    /**
     * Follows the same Loading, Success or Error sequence as getLinkedAccount, but calls
     * sharedGetLinkedAccount on the service.
     */
    fun sharedGetLinkedAccount(): Flow<ResponseResult<List<String>>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.sharedGetLinkedAccount()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data,
            )
        )
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }
}
