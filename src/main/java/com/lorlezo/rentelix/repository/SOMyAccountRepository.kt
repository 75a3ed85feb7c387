/*
 * Wraps four RentelixService calls as cold flows that report loading, then success or error. Each
 * flow emits Loading, awaits its service call, and emits Success with the response's meta and
 * data, or Error built by ApiException.build from whatever was thrown. Nothing runs until a flow
 * is collected, and each collection repeats the request.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.rentelix.data.ShortRegionName
import com.lorlezo.rentelix.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SOMyAccountRepository(private val service: RentelixService) {
    fun getDefaultRegion(): Flow<ResponseResult<ShortRegionName>> = flow {
        // Loading goes out before the call, so a collector sees it even when the call fails at
        // once.
        emit(ResponseResult.Loading)
        val data = try {
            service.getDefaultRegion()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Returning makes this branch yield Nothing, so data keeps the response type and
            // Success is never emitted after an Error.
            return@flow
        }
        // The trailing catch turns throwables raised outside the try, such as while reading meta
        // or data, into an Error as well.
        emit(ResponseResult.Success(data.meta, data.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    fun registerMobile(params: Map<String, String>): Flow<ResponseResult<User>> = flow {
        emit(ResponseResult.Loading)
        val data = try {
            service.registerMobile(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(data.meta, data.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }


    fun sendMobileCode(token: String, params: Map<String, String>): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val data = try {
            service.sendMobileCode(token, params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(data.meta, data.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    fun verifyCode(area_code: String, mobileNumber: String, code: String): Flow<ResponseResult<SignInResult>> = flow {
        emit(ResponseResult.Loading)
        val data = try {
            // The map is built inside the try, so a failure here also becomes an Error emission.
            val params = mapOf(
                "area_code" to area_code,
                "mobile" to mobileNumber,
                "verification_code" to code
            )
            service.verifyCode(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(data.meta, data.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }
}
