/*
 * Wraps the quickpoll category request for a locale in a cold Flow. The Flow emits Loading first,
 * then either Success with the response's meta and data, or Error built by ApiException.build from
 * whatever was thrown.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class QuickFilterRepository(
    private val service: MainService
) {

    fun getQuickpollCategories(locale: String): Flow<ResponseResult<List<QuickpollCategory>>> {
        return flow {
            emit(ResponseResult.Loading)

            val response = try {
                service.getQuickpollCategories(locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                // Returning here ends the flow after the Error, so no Success follows. The outer
                // catch turns anything thrown elsewhere in the builder, such as while reading meta
                // or data, into an Error.
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))

        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }
}
