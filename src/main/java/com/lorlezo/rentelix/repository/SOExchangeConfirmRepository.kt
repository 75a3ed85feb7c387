/*
 * Sends an order exchange with caller-supplied parameters and exposes the result as a Flow of
 * ResponseResult<Order>: Loading, then Success with the response meta and the order, or Error.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SOExchangeConfirmRepository(private val service: RentelixService) {
    fun exchangeOrder(params: Map<String, Any>): Flow<ResponseResult<Order>> {
        return flow {
            emit(ResponseResult.Loading)

            // Only the service call sits inside the try. The emits stay outside it, so exceptions
            // thrown by the collector are not caught here.
            val response = try {
                service.exchangeOrder(params)
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }
}
