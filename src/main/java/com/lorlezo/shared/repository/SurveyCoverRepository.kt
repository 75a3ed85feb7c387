/*
 * Turns two MainService survey-link calls into cold flows of ResponseResult. Nothing is requested
 * until a flow is collected. Each collection emits Loading, then either Success with the
 * response's meta and data, or one Error built by ApiException.build.
 */
package com.lorlezo.shared.repository

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SurveyCoverRepository(
    private val service: MainService
) {
    fun getProfileSurveyLink(
        name: String
    ): Flow<ResponseResult<SurveyURL>> = flow<ResponseResult<SurveyURL>> {
        emit(ResponseResult.Loading)

        // A throwing service call becomes an Error emission, and return@flow ends the flow there,
        // so Success is never emitted after it.
        val response = try {
            service.getProfileSurveyLink(name)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }

    /**
     * Follows the same Loading, then Success or Error sequence as getProfileSurveyLink, but the
     * request is keyed by survey_id.
     */
    fun getResearchSurveyLink(
        survey_id: String
    ): Flow<ResponseResult<SurveyURL>> = flow<ResponseResult<SurveyURL>> {
        emit(ResponseResult.Loading)

        val response = try {
            service.getResearchSurveyLink(survey_id)
        } catch (e: Throwable) {
            emit(ResponseResult.Error(ApiException.build(e)))
            return@flow
        }
        emit(ResponseResult.Success(response.meta, response.data))
    }.catch { emit(ResponseResult.Error(ApiException.build(it))) }
}
