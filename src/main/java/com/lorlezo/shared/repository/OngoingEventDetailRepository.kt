/*
 * Fetches one ongoing event's detail and submits participation in an event, each through
 * MainService wrapped in a cold Flow. Both methods emit Loading, call the service, then emit
 * Success with the response meta and data, or an Error from ApiException.build if the call throws.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.EventURL
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OngoingEventDetailRepository(
    private val service: MainService
) {

    fun getOngoingEventDetail(id: String, num: Int, locale: String): Flow<ResponseResult<OngoingEvent>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getOngoingEventDetail(id, num, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                // Returning stops the flow after the Error, so collectors see only Loading then
                // Error.
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * The participation request runs only when the returned Flow is collected, and again on every
     * collection.
     */
    fun participateEvent(id: String): Flow<ResponseResult<EventURL>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.participateEvent(id)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

}
