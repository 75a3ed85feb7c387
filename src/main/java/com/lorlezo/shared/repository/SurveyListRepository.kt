/*
 * Wraps each survey request on the injected service in a cold Flow that emits Loading, then either
 * Success with the response's meta and data or Error built by ApiException.build. Every method
 * follows that same path, and the request only runs when a collector starts the flow, once per
 * collection.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveySet
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SurveyListRepository(private val service: MainService) {

    /**
     * Emits Loading before the request so a collector can show progress; if the call throws, only
     * an Error follows.
     */
    fun deleteSurvey(id: String): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            service.deleteSurvey(id)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            // Ends the builder here, so a failed request never also emits Success.
            return@flow
        }
        // Any exception after the request, such as while reading the body, reaches the trailing
        // catch operator and becomes an Error instead.
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun getRetentionSurveyList(): Flow<ResponseResult<List<Survey>>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            // Delivers the list as the service returns it, with no filtering or sorting.
            service.getRetentionSurveyList()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun getSurveyList(): Flow<ResponseResult<SurveySet>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            // Same Loading, then Success or Error sequence, carrying a SurveySet instead of a
            // list.
            service.getSurveyList()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun getSyncSurveyList(): Flow<ResponseResult<List<Survey>>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            service.getSyncSurveyList()
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun getUserAgreementSurveyLink(source: String): Flow<ResponseResult<SurveyURL>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            // The source argument passes through unchanged to the service.
            service.getUserAgreementSurveyLink(source)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    fun initSurvey(id: String): Flow<ResponseResult<String>> = flow {
        emit(ResponseResult.Loading)
        val body = try {
            // A failure here yields a single Error after Loading.
            service.initSurvey(id)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(body.meta,body.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
