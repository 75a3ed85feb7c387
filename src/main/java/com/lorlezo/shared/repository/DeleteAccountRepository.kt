/*
 * Wraps the account-deletion and withdraw-reason calls on MainService as cold flows of
 * ResponseResult: each collection emits Loading, runs the call, then emits Success with the
 * response's meta and data or an Error built by ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.WithdrawReason
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DeleteAccountRepository(private val service: MainService) {

    fun deleteAccount(params: Map<String, Any>): Flow<ResponseResult<String>> =
        flow<ResponseResult<String>> {
            emit(ResponseResult.Loading)
            // A failed call emits Error and returns from the flow so no Success follows; the
            // trailing catch turns any other exception raised inside the builder into Error.
            val response = try {
                service.deleteAccount(params)
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            response.also {
                emit(ResponseResult.Success(it.meta, it.data))
            }
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

    fun getWithdrawReasons(): Flow<ResponseResult<List<WithdrawReason>>> =
        flow<ResponseResult<List<WithdrawReason>>> {
            emit(ResponseResult.Loading)
            // Same sequence as deleteAccount, but the call takes no parameters.
            val response = try {
                service.getWithdrawReasons()
            } catch (e: Throwable) {
                emit(ResponseResult.Error(ApiException.build(e)))
                return@flow
            }
            response.also {
                emit(ResponseResult.Success(it.meta, it.data))
            }
        }.catch { e -> emit(ResponseResult.Error(ApiException.build(e))) }

}
