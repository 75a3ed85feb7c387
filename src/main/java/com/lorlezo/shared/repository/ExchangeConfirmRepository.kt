/*
 * Wraps three MainService calls as cold flows that report progress as ResponseResult values:
 * exchanging an order, re-authenticating, and the shared re-authentication. Each flow emits
 * Loading first, then either Success carrying the response's meta and data, or Error built by
 * ApiException.build. Nothing runs until a collector subscribes, and each new collection calls the
 * service again.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Suppress("DuplicatedCode")
class ExchangeConfirmRepository(private val service: MainService) {

    /**
     * The params map is passed to the service unchanged; the trailing catch operator turns any
     * other exception raised inside the flow block into an Error emission.
     */
    fun exchangeOrder(params: Map<String, Any>): Flow<ResponseResult<Order>> {
        return flow {
            emit(ResponseResult.Loading)
            // A failing call emits Error and returns early, so a collector sees Loading then Error
            // and never Success.
            val result = try {
                service.exchangeOrder(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(result.meta, result.data))
        }
            .catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }

    /**
     * Same Loading, Success or Error sequence as exchangeOrder, yielding a Token.
     */
    fun reAuth(params: Map<String, String>): Flow<ResponseResult<Token>> {
        return flow {
            emit(ResponseResult.Loading)
            val result = try {
                service.reAuth(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(result.meta, result.data))
        }
            .catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }

    /**
     * Identical to reAuth except that it calls the service's sharedReAuth endpoint.
     */
    fun sharedReAuth(params: Map<String, String>): Flow<ResponseResult<Token>> {
        return flow {
            emit(ResponseResult.Loading)
            val result = try {
                service.sharedReAuth(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(result.meta, result.data))
        }
            .catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }
}
