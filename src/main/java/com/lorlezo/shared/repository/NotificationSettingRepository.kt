/*
 * Wraps each MainService notification-setting call in a cold Flow that reports request progress as
 * ResponseResult values. Every method runs the same sequence: emit Loading, invoke the suspending
 * service call, then emit Success built from the response's meta and data, or Error if the call
 * throws. No state is shared between methods. Nothing is requested until a collector starts the
 * flow, so each collection makes a new request. The "shared" variants differ only in which service
 * endpoint they call.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.NotificationItem
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class NotificationSettingRepository(private val service: MainService) {

    /**
     * Loading goes out before the request. If the call throws, the try block emits Error and
     * returns early, so Success never follows a failure.
     */
    fun getNotificationSetting(): Flow<ResponseResult<List<NotificationItem>>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.getNotificationSetting()
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        // The trailing catch turns exceptions thrown elsewhere in the builder, such as while
        // building Success, into an Error emission.
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun sharedGetNotificationSetting(): Flow<ResponseResult<List<NotificationItem>>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.sharedGetNotificationSetting()
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * The params map goes to the service unchanged, and success carries a single NotificationItem
     * rather than a list.
     */
    fun sharedTurnOffNotification(params: Map<String, String>): Flow<ResponseResult<NotificationItem>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.sharedTurnOffNotification(params)
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * The id is forwarded as given, and the success payload is a String.
     */
    fun sharedTurnOnNotification(id:String): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.sharedTurnOnNotification(id)
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Same shape as sharedTurnOffNotification, but it calls the non-shared endpoint.
     */
    fun turnOffNotification(params: Map<String, String>): Flow<ResponseResult<NotificationItem>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.turnOffNotification(params)
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Same shape as sharedTurnOnNotification, but it calls the non-shared endpoint.
     */
    fun turnOnNotification(id:String): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val result = try{
            service.turnOnNotification(id)
        }catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(result.meta, result.data))

    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
