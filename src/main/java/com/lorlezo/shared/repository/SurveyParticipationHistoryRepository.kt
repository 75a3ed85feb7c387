/*
 * Requests one page of survey participation history through MainService as a cold flow. Each
 * collection emits Loading, then either Success with the response's meta and list, or a single
 * Error built by ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SurveyParticipationHistoryRepository(
    private val service: MainService
) {
    fun getSurveyParticipationHistory(
        page: Int,
        pageSize: Int,
        start_date: String
    ): Flow<ResponseResult<List<SurveyParticipationHistory>>> = flow<ResponseResult<List<SurveyParticipationHistory>>> {
        emit(ResponseResult.Loading)
        
        val response = try {
            // The three arguments go to the service in one map under the keys page, pageSize and
            // start_date, passed through unchecked.
            val params = mapOf<String, Any>(
                "page" to page,
                "pageSize" to pageSize,
                "start_date" to start_date
            )
            service.getSurveyParticipationHistory(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Returning here stops the flow after the Error, so no Success follows a failed call.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
