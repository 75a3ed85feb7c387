/*
 * Wraps three MainService calls in cold flows that each emit Loading, then either a Success built
 * from the response's meta and data or an Error built by ApiException.build. Nothing runs until a
 * flow is collected, and each new collection calls the service again. The repository holds no
 * state besides the injected service.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SettingRepository(
    private val service: MainService
) {
    
    /**
     * 取得廣告對象設定
     */
    fun getAdTarget(): Flow<ResponseResult<IntageRespondent>> {
        return flow {
            emit(ResponseResult.Loading)

            // A failing call is caught here so that Error is emitted and return@flow ends the flow
            // before Success can be emitted.
            val response = try {
                service.getAdTarget()
            } catch (exception: Throwable) {
                emit(ResponseResult.Error(ApiException.build(exception)))
                return@flow
            }
            // Exceptions raised after the call, such as while building Success, reach the trailing
            // catch operator, which also emits Error.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { exception ->
            emit(ResponseResult.Error(ApiException.build(exception)))
        }
    }
    
    /**
     * 更新廣告對象
     */
    fun updateAdTarget(params: Map<String, String>): Flow<ResponseResult<IntageRespondent>> {
        return flow {
            emit(ResponseResult.Loading)

            // Follows the same Loading, then Error or Success sequence as getAdTarget, passing
            // params to the service unchanged.
            val response = try {
                service.updateAdTarget(params)
            } catch (exception: Throwable) {
                emit(ResponseResult.Error(ApiException.build(exception)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { exception ->
            emit(ResponseResult.Error(ApiException.build(exception)))
        }
    }
    
    /**
     * 更新用戶敏感資訊
     */
    fun updateUserSensitiveInfo(params: Map<String, String>): Flow<ResponseResult<Any>> {
        return flow {
            emit(ResponseResult.Loading)

            val response = try {
                service.updateUserSensitiveInfo(params)
            } catch (exception: Throwable) {
                emit(ResponseResult.Error(ApiException.build(exception)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { exception ->
            emit(ResponseResult.Error(ApiException.build(exception)))
        }
    }
}
