/*
 * Wraps two MainService point-history calls in cold Flows of ResponseResult. Both take the same
 * paging, start date and occupied_type filters. Each emits Loading, then either Success with meta
 * and data or Error from ApiException.build. Nothing runs until a flow is collected, and each
 * collection repeats the request.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.PointHistory
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PointHistoryRepository(private val service: MainService) {

    fun getPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String
    ): Flow<ResponseResult<List<PointHistory>>> = flow {
        emit(ResponseResult.Loading)

        val list = try {
            service.getPointHistory(
                page,
                page_size,
                start_date,
                occupied_type
            )
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            // Returns here so a failed request never reaches the Success emit below.
            return@flow
        }
        emit(ResponseResult.Success(list.meta, list.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Follows the same sequence as getPointHistory but calls service.sharedGetPointHistory
     * instead.
     */
    fun sharedGetPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String
    ): Flow<ResponseResult<List<PointHistory>>> = flow {
        emit(ResponseResult.Loading)

        val list = try {
            service.sharedGetPointHistory(
                page,
                page_size,
                start_date,
                occupied_type
            )
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            return@flow
        }
        emit(ResponseResult.Success(list.meta, list.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
