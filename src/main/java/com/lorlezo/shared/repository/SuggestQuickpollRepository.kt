/*
 * Wraps three MainService calls (poll creation, category lookup by locale and file upload) as cold
 * flows that report progress as ResponseResult values. Nothing runs until a flow is collected.
 * Each collection first emits Loading and then makes one service call. On success it emits Success
 * with the response's meta and data. If the call throws, it emits one Error built by
 * ApiException.build and the flow ends. The trailing catch turns any other exception thrown
 * upstream into an Error in the same way.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

@Suppress("unused")
class SuggestQuickpollRepository constructor(private val service: MainService){

    fun createQuickpoll(params: Map<String, Any?>): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.createQuickpoll(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Returning here ends the flow right after the Error, so a failed call never reaches
            // the Success emission below.
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    fun getQuickpollCategories(locale: String): Flow<ResponseResult<List<QuickpollCategory>>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getQuickpollCategories(locale)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    /**
     * The upload params are a String-to-String map, while createQuickpoll accepts nullable values
     * of any type.
     */
    fun uploadFile(params: Map<String, String>): Flow<ResponseResult<FileName>> = flow {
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
