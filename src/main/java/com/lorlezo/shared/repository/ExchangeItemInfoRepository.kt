/*
 * Wraps three MainService calls (one exchange item by id and locale, the user's info, and an
 * update of sensitive user info) as cold flows that report progress through ResponseResult. Each
 * flow emits Loading, then either Success with the response's meta and data or Error built by
 * ApiException.build. Nothing runs until a collector subscribes, and each new collection repeats
 * the service call.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ExchangeItemInfoRepository(private val service: MainService) {

    fun getSpecificExchangeMethod(id: String, locale: String): Flow<ResponseResult<ExchangeItem>> {
        return flow {
            emit(ResponseResult.Loading)
            // A failed call emits Error and leaves the flow through return@flow, so no Success
            // follows an Error.
            val response = try {
                service.getSpecificExchangeMethod(id, locale)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            // Anything thrown in this flow body outside the try, such as while reading meta or
            // data, is turned into Error by the catch operator attached below.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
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
        }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }

    fun updateUserSensitiveInfo(params: Map<String, Any>): Flow<ResponseResult<Any>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.updateUserSensitiveInfo(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
    }
}
