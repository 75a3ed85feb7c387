/*
 * Wraps each comment-related call on RentelixService in a cold Flow of ResponseResult, so the
 * request runs only when the flow is collected and runs again on every collection. Every method
 * follows the same order: emit Loading first, then run one suspend service call, then emit either
 * Success with the response's meta and data or Error built by ApiException.build. A collector
 * therefore sees Loading followed by exactly one result item.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.UserCommentEnable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Keeps no state besides the service, so flows from different methods never affect each other.
 */
class CommentRepository(
    private val service: RentelixService
) {
    fun cancelLike(qid: String, commentId: String): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            // The try covers only the service call; if it throws, the flow emits Error and
            // return@flow ends it before Success can be emitted.
            val response = try {
                service.cancelLike(qid, commentId)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }

    /**
     * The params map is passed to the service unchanged; the Success item carries the Comment from
     * the response data.
     */
    fun deleteComment(qid: String, commentId: String, params: Map<String, String>): Flow<ResponseResult<Comment>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.deleteComment(qid, commentId, params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }

    fun getQuickpollComment(qid: String, params: Map<String, String>): Flow<ResponseResult<List<Comment>>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getQuickpollComment(qid, params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }

    /**
     * Takes no qid or params, unlike the other methods, and returns the service's
     * UserCommentEnable data.
     */
    fun getUserCommentEnable(): Flow<ResponseResult<UserCommentEnable>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getUserCommentEnable()
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }

    fun likeComment(qid: String, commentId: String): Flow<ResponseResult<String>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.likeComment(qid, commentId)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }

    fun postComment(qid: String, params: Map<String, String>): Flow<ResponseResult<Comment>> {
        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.postComment(qid, params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            // Passes both the response meta and the data along, so the collector gets the returned
            // Comment together with its metadata.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch {
            emit(ResponseResult.Error(ApiException.build(it)))
        }
    }
}
