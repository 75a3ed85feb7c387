/*
 * Loads one page of exchange items from MainService for the given page, page size, sort and
 * locale, as a cold flow that emits Loading, then Success with the response meta and data or Error
 * from ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ExchangeRepository(private val service: MainService) {

    fun getExchangeItems(
        page: Int,
        page_size: Int,
        sort: String,
        locale: String
    ): Flow<ResponseResult<List<ExchangeItem>>> {
        return flow {
            emit(ResponseResult.Loading)
            // Any throwable from the call emits a single Error and ends this collection early, so
            // no Success is emitted for it.
            val response = try {
                service.getExchangeItems(page, page_size, sort, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }
}
