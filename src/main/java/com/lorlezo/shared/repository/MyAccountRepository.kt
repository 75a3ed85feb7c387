/*
 * Wraps each account-related call on MainService in a flow that reports progress to its collector.
 * Every method emits Loading first, then either one Success carrying the response's meta and data
 * or one Error built by ApiException.build from the thrown exception. Nothing runs until a
 * collector starts the flow, and each collection repeats the service call. The repository keeps no
 * state besides the injected service, so its methods can be called in any order.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds only the service reference, and each method builds a fresh flow around a single service
 * call.
 */
class MyAccountRepository(private val service: MainService) {

    fun getCodeForUpdateEmail(params:Map<String,String>): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            // A failed call emits Error and returns from the flow block, so Success is never
            // emitted after an Error.
            val response = try {
                service.getCodeForUpdateEmail(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            // Emitted only when the call returned normally; the trailing catch also turns any
            // other exception raised upstream into an Error emission.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    fun getCodeForUpdateMobile(mobile:String): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                // Callers pass only the number, and the request map with its mobileNumber key is
                // built here rather than by the caller.
                service.getCodeForUpdateMobile(mapOf("mobileNumber" to mobile))
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    fun getUserInfo(): Flow<ResponseResult<Any>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getUserInfo()
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * Passes params through unchanged, so null values in the map reach the service as they are.
     */
    fun updateUserInfo(params:Map<String,Any?>): Flow<ResponseResult<Any>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.updateUserInfo(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * Follows the same flow shape as updateUserInfo but goes to the service's sensitive-info call.
     */
    fun updateUserSensitiveInfo(params: Map<String,Any?>): Flow<ResponseResult<Any>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.updateUserSensitiveInfo(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    /**
     * Success data here is typed as FileName, as returned by the service's upload call.
     */
    fun uploadFile(params: Map<String,String>): Flow<ResponseResult<FileName>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.uploadFile(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }

    fun verifyCodeForUpdateMobile(mobile:String, code:String): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                // Sends both the number and the code in one map, and a collector sees Error rather
                // than Success when the service call throws.
                service.verifyCodeForUpdateMobile(mapOf("mobileNumber" to mobile,"verificationCode" to code))
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
    }
}
