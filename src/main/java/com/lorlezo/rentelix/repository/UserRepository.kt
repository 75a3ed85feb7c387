package com.lorlezo.rentelix.repository

import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.rentelix.data.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepository(private val service: RentelixService) {

    /**
     * Reads the account of the given token (not the stored one). Loading first, then one Success
     * or Error.
     */
    fun getUserInfo(token: String): Flow<ResponseResult<User>> = flow {
        emit(ResponseResult.Loading)
        val response = try {
            service.getUserInfo(token)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { e ->
        emit(ResponseResult.Error(ApiException.build(e)))
    }
}
