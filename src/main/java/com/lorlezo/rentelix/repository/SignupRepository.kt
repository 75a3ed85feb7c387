/*
 * Wraps each of four RentelixService calls in a cold Flow that a collector receives as a series of
 * ResponseResult states. Each flow emits Loading first. It then emits either Success, carrying the
 * response meta and data, or Error, built by ApiException.build from the thrown exception. Nothing
 * runs until the flow is collected, and each new collection repeats the service call.
 */
package com.lorlezo.rentelix.repository

import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.rentelix.data.ShortRegionName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The repository keeps no state of its own; the service is its only dependency.
 */
class SignupRepository(internal val service: RentelixService) {

    /**
     * 회원가입
     */
    fun signUp(params: Map<String, Any>): Flow<ResponseResult<Token>> {

        return flow {
            emit(ResponseResult.Loading)
            // A failure of the service call becomes an Error here, and return@flow ends the block
            // so that no Success follows it.
            val response = try {
                service.signUp(params)
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                return@flow
            }
            // The outer catch handles exceptions thrown in the block outside this try, such as
            // while building the Success.
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e ->
            emit(ResponseResult.Error(ApiException.build(e)))
        }

    }

    /**
     * 사용자 기본지역 가져오기
     */
    fun getDefaultRegion(): Flow<ResponseResult<ShortRegionName>> {

        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                service.getDefaultRegion()
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e ->
            emit(ResponseResult.Error(ApiException.build(e)))
        }

    }

    /**
     * Google 로그인
     */
    fun googleLogin(id_token: String?): Flow<ResponseResult<SignInResult>> {

        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                // The token is sent with stay_signed_in fixed to true; a null id_token goes into
                // the map unchanged.
                service.googleLogin(mapOf(
                        "id_token" to id_token,
                        "stay_signed_in" to true
                ))
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e ->
            emit(ResponseResult.Error(ApiException.build(e)))
        }

    }

    /**
     * Facebook 로그인
     */
    fun facebookLogin(access_token: String): Flow<ResponseResult<SignInResult>> {

        return flow {
            emit(ResponseResult.Loading)
            val response = try {
                // Only the key differs from the Google request: access_token instead of id_token.
                service.facebookLogin(mapOf(
                        "access_token" to access_token,
                        "stay_signed_in" to true
                ))
            } catch (ex: Throwable) {
                emit(ResponseResult.Error(ApiException.build(ex)))
                return@flow
            }
            emit(ResponseResult.Success(response.meta, response.data))
        }.catch { e ->
            emit(ResponseResult.Error(ApiException.build(e)))
        }

    }

}
