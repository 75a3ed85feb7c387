package com.lorlezo.shared

import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class AgreeNewPolicyCollector(private val activity: MainActivity) :
    FlowCollector<ResponseResult<*>?> {
    override suspend fun emit(value: ResponseResult<*>?) {
        // Only errors are acted on; loading, success and null emissions are ignored.
        when (value) {
            is ResponseResult.Error -> {
                activity.handleApiError(value.exception)
            }
            is ResponseResult.Loading -> {}
            is ResponseResult.Success -> {}
            else -> {}
        }
    }
}
