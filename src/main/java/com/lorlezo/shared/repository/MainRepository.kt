/*
 * Wraps the main-screen calls of MainService for callers. Each Flow-returning method emits
 * Loading, then either Success carrying the response's meta and data, or Error holding an
 * ApiException built from the thrown value. These flows are cold, so the request runs only when a
 * collector starts, and runs again for each new collection. getHomeAlert and getHomeNotification
 * instead pass the service result straight through, so their exceptions reach the caller
 * unwrapped.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.data.BaseResponse
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * メイン画面APIレポジトリ
 *
 */
class MainRepository(
    private val service: MainService
) {
    /**
     * 広告掲載先情報を取得します
     */
    fun getAdTarget(): Flow<ResponseResult<IntageRespondent>> = flow {
        // Loading goes out before the request starts, so a collector sees it even when the call
        // then fails.
        emit(ResponseResult.Loading)
        // A failed call becomes an Error value here rather than an exception thrown to the
        // collector.
        val response = try {
            service.getAdTarget()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Returning ends the flow after Error, so Success is never emitted for a failed call.
            return@flow
        }
        // meta and data are copied field by field from the service response into Success.
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data
            )
        )
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }


    /**
     * 広告ID情報を送信します
     */
    fun postADID(
        params: Map<String, String>
    ): Flow<ResponseResult<String>> = flow {
        // Same Loading, Error and Success sequence as getAdTarget, with the params map passed
        // through unchanged.
        emit(ResponseResult.Loading)
        val response = try {
            service.postADID(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data
            )
        )
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * ホームアラート情報を取得します
     */
    suspend fun getHomeAlert(page: Int, page_size: Int): BaseResponse<List<Alert>> =
        service.getHomeAlert(page, page_size)

    /**
     * ホームお知らせ情報を取得します
     *
     */
    suspend fun getHomeNotification(
        page: Int,
        page_size: Int
    ): BaseResponse<List<HomeNotification>> = service.getHomeNotification(page, page_size)

/**
     * ユーザーポイント情報を取得します
     */
    fun getUserPoint(): Flow<ResponseResult<Any>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            // getUserInfo is the call behind this user point flow, and its data arrives typed only
            // as Any.
            service.getUserInfo()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data
            )
        )
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }


    /**
     * 新しいポリシーへの同意を送信します
     */
    fun agreeNewPolicy(
        params: Map<String, String>
    ): Flow<ResponseResult<String>> = flow {
        // Same sequence again, posting the policy-agreement params map.
        emit(ResponseResult.Loading)
        val response = try {
            service.agreeNewPolicy(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data
            )
        )
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }


    /**
     * Push情報を追加します
     */
    fun postPushToken(
        params: Map<String, String>
    ): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            // The push token params map is forwarded to the service as given.
            service.postPushToken(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(
            ResponseResult.Success(
                meta = response.meta,
                data = response.data
            )
        )
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

}
