/*
 * Wraps four RentelixService calls as cold flows that emit Loading first, then either Success
 * carrying the response's meta and data or an Error from ApiException.build. Every method has the
 * same shape: a try around the suspend call turns a thrown exception into Error and ends the flow,
 * and the trailing catch covers failures elsewhere in the builder. Nothing runs until collection,
 * and each new collection calls the service again.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.rentelix.data.ShortRegionName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MobileIdentificationRepository(
    private val service: RentelixService
) {

    fun getDefaultRegion(): Flow<ResponseResult<ShortRegionName>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getDefaultRegion()
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            // Ends the builder here so a failed call never goes on to emit Success after its
            // Error.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch {
        emit(ResponseResult.Error(ApiException.build(it)))
    }

    fun sendMobileCode(
        token: String,
        params: Map<String, String>
    ): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.sendMobileCode(token, params)
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch {
        emit(ResponseResult.Error(ApiException.build(it)))
    }

    fun updateUserSensitiveInfo(
        token: String,
        params: Map<String, String>,
    ): Flow<ResponseResult<Any>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.updateUserSensitiveInfo(token, params)
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch {
        emit(ResponseResult.Error(ApiException.build(it)))
    }

    /**
     * Unlike the other three calls, this one passes no token, only the params map.
     */
    fun verifyCodeForMobileSignup(
        params: Map<String, Any>
    ): Flow<ResponseResult<SignInResult>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.verifyCodeForMobileSignup(params)
        } catch (t: Throwable) {
            emit(ResponseResult.Error(ApiException.build(t)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch {
        emit(ResponseResult.Error(ApiException.build(it)))
    }
}
