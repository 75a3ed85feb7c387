/*
 * Exposes the service's lucky-draw calls as cold flows. Each collection emits Loading, calls the
 * service once, then emits Success with the response's meta and data, or Error from
 * ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.LuckyDraw
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LuckyDrawRepository(
    private val service: MainService
) {

    /**
     * Collecting this flow again calls drawTicket again, so each collector triggers its own
     * request.
     */
    fun drawTicket(): Flow<ResponseResult<LuckyDraw>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.drawTicket()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data,
            )
        )
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }

    /**
     * Emits the same Loading, Success or Error sequence as drawTicket, with no retry: a failed
     * request ends the flow after one Error.
     */
    fun getLuckyDraw(): Flow<ResponseResult<LuckyDraw>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getLuckyDraw()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data,
            )
        )
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }
}
