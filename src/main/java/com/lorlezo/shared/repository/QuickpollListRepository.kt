/*
 * Gives two ways to fetch the quickpoll list with the same parameter map. The suspend call returns
 * the raw response and leaves errors to the caller. The Flow version emits Loading, then Success
 * or an Error from ApiException.build. Today's quickpoll is fetched for a locale in the raw style
 * only.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class QuickpollListRepository(
    private val service: MainService
) {

    /**
     * Any exception from the service reaches the caller unchanged, unlike getQuickpollListAsFlow
     * below.
     */
    suspend fun getQuickpollList(params: Map<String, Any>): BaseResponse<List<Quickpoll>> =
        service.getQuickpollList(params)

    fun getQuickpollListAsFlow(params: Map<String, Any>): Flow<ResponseResult<List<Quickpoll>>> {
        return flow {
            emit(ResponseResult.Loading)

            val response = try {
                service.getQuickpollList(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * This is not wrapped in ResponseResult, so the caller must handle failures itself.
     */
    suspend fun getTodaysQuickpoll(locale: String): BaseResponse<Quickpoll> =
        service.getTodaysQuickpoll(locale)
}
