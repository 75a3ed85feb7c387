/*
 * Runs the comment report as a cold Flow of ResponseResult: Loading first, then a Success carrying
 * the response meta and data, or an Error built by ApiException.build.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ReportCommentRepository(private val service: RentelixService) {
    fun reportComment(qid: String, commentId: String, params: Map<String, String>): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)

            val response = try {
                service.reportComment(qid, commentId, params)
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                // Ends the builder here, so the try expression needs no value and no Success
                // follows the Error.
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }
}
