/*
 * Wraps two check-in service calls as cold flows that emit Loading, then either Success with the
 * response's meta and data or an Error built by ApiException.build. Each collection repeats the
 * call.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.CheckInData
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CheckInRepository(private val service: MainService) {

    fun check(): Flow<ResponseResult<CheckInData>> =
        flow<ResponseResult<CheckInData>> {
            emit(ResponseResult.Loading)
            val response = try {
                service.check()
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                // Returning ends the flow, so no Success follows a failed call.
                return@flow
            }
            with(response) {
                // Anything thrown while reading meta or data is caught by the trailing catch and
                // emitted as an Error.
                emit(ResponseResult.Success(meta, data))
            }
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    fun getCheckInData(): Flow<ResponseResult<CheckInData>> =
        flow<ResponseResult<CheckInData>> {
            emit(ResponseResult.Loading)
            val response = try {
                service.getCheckInData()
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            with(response) {
                emit(ResponseResult.Success(meta, data))
            }
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

}
