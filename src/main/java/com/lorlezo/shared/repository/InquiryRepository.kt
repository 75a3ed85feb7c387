/*
 * Wraps four remote calls on the shared service as cold flows that report progress to a collector.
 * Each flow emits Loading first, then either Success with the response's meta and data or Error
 * with an ApiException built from the cause. Each collection runs the call again.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.data.InquiryResp
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class InquiryRepository(private val service: MainService) {
    fun getCodeForUpdateEmail(params: Map<String, String>): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        // A failing call emits Error and returns early, so no Success follows an Error within one
        // collection.
        val res = try {
            service.getCodeForUpdateEmail(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        // The trailing catch turns exceptions raised elsewhere in this block into the same Error
        // shape.
        emit(ResponseResult.Success(res.meta, res.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Same Loading, Success or Error sequence, but params may hold non-string values.
     */
    fun postInquiry(params: Map<String, Any>): Flow<ResponseResult<InquiryResp>> = flow {
        emit(ResponseResult.Loading)
        val res = try {
            service.postInquiry(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(res.meta, res.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun updateUserSensitiveInfo(params: Map<String, String>): Flow<ResponseResult<Any>> = flow {
        emit(ResponseResult.Loading)
        val res = try {
            service.updateUserSensitiveInfo(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(res.meta, res.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Same sequence again, with the result typed as FileName.
     */
    fun uploadFile(params: Map<String, String>): Flow<ResponseResult<FileName>> = flow {
        emit(ResponseResult.Loading)
        val res = try {
            service.uploadFile(params)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(res.meta, res.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
