/*
 * Wraps the login-related calls of MainService in cold flows that report a request's progress as
 * ResponseResult values. Each method returns a flow that, once collected, emits Loading, then
 * makes exactly one service call and emits either Success carrying the response's meta and data,
 * or Error built by ApiException.build. The email methods and their mobile twins differ only in
 * which service call they make and, for verification, which identifier key goes into the request
 * map. No state is shared between calls, and nothing runs until a flow is collected.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Holds only the injected service, so a new flow is created per call and collecting the same flow
 * twice repeats the request.
 */
class LoginRepository constructor(private val service: MainService) {
    fun getCodeForEmailLogin(params: Map<String, String>): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            // Errors from the service call itself are turned into an Error emission here rather
            // than thrown to the collector.
            val response = try {
                service.getCodeForEmailLogin(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                // Ends the builder early so a failed call never reaches the Success emission
                // below.
                return@flow
            }
            // The trailing catch turns any other failure raised inside the builder, such as
            // reading response fields, into the same Error result.
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }

    fun getCodeForMobileLogin(params: Map<String, String>): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getCodeForMobileLogin(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }

    /**
     * Unlike the code requests, the params map allows nullable values of any type and is handed to
     * the service unchanged.
     */
    fun loginByEmail(params: Map<String, Any?>): Flow<ResponseResult<SignInResult>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.loginByEmail(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }

    fun loginByMobile(params: Map<String, Any?>): Flow<ResponseResult<SignInResult>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.loginByMobile(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }


    fun verifyCodeForEmailLogin(
        email: String,
        verificationCode: String
    ): Flow<ResponseResult<SignInResult>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                // Built inside the try, so a failure here is reported like a service error. The
                // stay_signed_in flag is always true, so callers cannot opt out.
                val map = mapOf(
                    "email" to email,
                    "verification_code" to verificationCode,
                    "stay_signed_in" to true
                )
                service.verifyCodeForEmailLogin(map)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }

    /**
     * Same flow as the email verification, except the request is keyed by mobile instead of email.
     */
    fun verifyCodeForMobileLogin(
        mobile: String,
        verificationCode: String
    ): Flow<ResponseResult<SignInResult>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                val map = mapOf(
                    "mobile" to mobile,
                    "verification_code" to verificationCode,
                    "stay_signed_in" to true
                )
                service.verifyCodeForMobileLogin(map)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(exception = ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(meta = response.meta, data = response.data))
        }.catch { e -> emit(ResponseResult.Error(exception = ApiException.build(e))) };
    }


}
