/*
 * Maps ad-target responses onto the activity: errors go to handleApiError and then
 * getAdTargetError, and a success with non-null data calls updateAdid with whether status equals
 * "ACTIVE" and the uuid.
 */
package com.lorlezo.shared

import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class AdTargetCollector(private val activity: MainActivity) :
    FlowCollector<ResponseResult<IntageRespondent?>?> {
    override suspend fun emit(value: ResponseResult<IntageRespondent?>?) {
        when (value) {
            is ResponseResult.Error -> {
                activity.handleApiError(value.exception)
                activity.getAdTargetError()
            }
            is ResponseResult.Loading -> {}
            is ResponseResult.Success -> {
                (value.data)?.run {
                    // Any status other than "ACTIVE", null included, passes false.
                    activity.updateAdid(
                        status == "ACTIVE",
                        uuid
                    )
                }
            }
            else -> {}
        }
    }
}
