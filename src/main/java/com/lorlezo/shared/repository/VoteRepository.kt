/*
 * Wraps each quickpoll call on MainService in a cold Flow of ResponseResult. Each flow emits
 * Loading first, then either Success with the response's meta and data, or Error built by
 * ApiException.build. All four methods follow this same pattern. Nothing runs until the flow is
 * collected, and each new collection calls the service again.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.data.QuickpollResult
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class VoteRepository (private val service: MainService) {

    fun getQuickpollChoices(
        id: String, locale: String
    ): Flow<ResponseResult<List<QuickpollChoice>>> {
        return flow {
            emit(ResponseResult.Loading)

            // A failure from the service call is emitted as Error, and return@flow then ends the
            // flow, so Success is never emitted after an Error.
            val apiResult: BaseResponse<List<QuickpollChoice>> = try {
                service.getQuickpollChoices(id, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            // Reached only when the call returned. The trailing catch turns any other exception
            // raised upstream in this flow into an Error emission too.
            emit(ResponseResult.Success(apiResult.meta, apiResult.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    fun getQuickpollDetail(
        id: String, locale: String
    ): Flow<ResponseResult<Quickpoll>>{
        return flow {
            emit(ResponseResult.Loading)

            val apiResult: BaseResponse<Quickpoll> = try {
                service.getQuickpollDetail(id, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(apiResult.meta, apiResult.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    fun getQuickpollResult(
        id: String, locale: String
    ): Flow<ResponseResult<QuickpollResult>>{
        return flow {
            emit(ResponseResult.Loading)

            // Same Loading, then Success or Error sequence as the detail and choices flows, typed
            // for QuickpollResult.
            val apiResult: BaseResponse<QuickpollResult> = try {
                service.getQuickpollResult(id, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(apiResult.meta, apiResult.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * Sends params to the service unchanged, with no validation or filtering of null values, and
     * emits the returned String data on success.
     */
    fun postQuickpollChoice(
        id : String, params: Map<String , Any?>
    ): Flow<ResponseResult<String>>{
        return flow {
            emit(ResponseResult.Loading)

            val apiResult: BaseResponse<String> = try {
                service.postQuickpollChoice(id, params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(apiResult.meta, apiResult.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }
}
