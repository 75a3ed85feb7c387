/*
 * Wraps three notification calls on MainService as cold flows that report progress through
 * ResponseResult values. Each flow emits Loading, then either Success built from the response's
 * meta and data or Error holding the exception converted by ApiException.build. Nothing runs until
 * a collector subscribes, and each collection makes a new service call.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class HomeNotificationRepository constructor(private val service: MainService) {

    /**
     * The trailing catch turns upstream exceptions thrown outside the try, such as while building
     * Success, into a single Error emission.
     */
    fun getHomeNotification(page: Int, page_size: Int): Flow<ResponseResult<List<HomeNotification>>> = flow {

        emit(ResponseResult.Loading)

        val response = try {
            service.getHomeNotification(page, page_size)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Ends the flow after Error, so a failed call never also emits Success.
            return@flow
        }
        response.apply {
            // Inside apply, meta and data resolve on the response.
            emit(ResponseResult.Success(meta, data))
        }
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    /**
     * Same Loading, then Success or Error sequence, with a String payload.
     */
    fun readHomeNotification(id:String): Flow<ResponseResult<String>> = flow {

        emit(ResponseResult.Loading)

        val response = try {
            service.readHomeNotification(id)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        response.apply {
            emit(ResponseResult.Success(meta, data))
        }
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    /**
     * Follows the read flow's pattern exactly, calling the delete endpoint instead.
     */
    fun deleteHomeNotification(id:String): Flow<ResponseResult<String>> = flow {

        emit(ResponseResult.Loading)

        val response = try {
            service.deleteHomeNotification(id)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        response.apply {
            emit(ResponseResult.Success(meta, data))
        }
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

}
