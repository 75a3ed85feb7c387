/*
 * Wraps three service calls (mobile login, sending a code, verifying a code) as cold flows that
 * emit Loading, then either Success with the response's meta and data or an Error built by
 * ApiException.build. Nothing runs until the flow is collected, and each new collection repeats
 * the call. A failure in the call is caught inline, and the trailing catch turns any other
 * upstream exception into the same Error shape.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SOLoginRepository(private val service: RentelixService) {

    fun loginByMobile(params: Map<String, Any>) = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.loginByMobile(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Ending the flow here gives the try expression no value, so Success is never emitted
            // after an Error.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }

    fun sendMobileCode(token: String, params: Map<String, String>) = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.sendMobileCode(token, params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }

    fun verifyCodeForMobileLogin(area_code: String, mobile: String, verificationCode: String) =  flow {
        emit(ResponseResult.Loading)
        val response = try {
            // The map mixes String and Boolean values, and stay_signed_in is always sent as true.
            val params = mapOf("area_code" to area_code, "mobile" to mobile, "verification_code" to verificationCode, "stay_signed_in" to true)
            service.verifyCodeForMobileLogin(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }
}
