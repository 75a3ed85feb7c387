/*
 * Wraps the paged exchange-history call on MainService in a cold Flow. It emits Loading, then
 * either Success with the response's meta and data or Error built by ApiException.build. The
 * trailing catch turns any other upstream exception into Error as well.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PointExchangeHistoryRepository(private val service: MainService) {

    fun getExchangeHistories(
        page: Int,
        page_size: Int,
        start_date: String
    ): Flow<ResponseResult<List<Order>>> = flow {
        emit(ResponseResult.Loading)

        val list = try {
            service.getExchangeHistories(
                page,
                page_size,
                start_date
            )
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            // Ends the flow after the Error so Success is never emitted without a list.
            return@flow
        }
        emit(ResponseResult.Success(list.meta, list.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
