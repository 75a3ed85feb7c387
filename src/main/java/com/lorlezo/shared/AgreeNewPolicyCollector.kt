/*
 * Reacts to the result of a new-policy agreement request: an error goes to the activity's
 * handleApiError, and a success dismisses the activity's policy update popup.
 */
package com.lorlezo.shared

import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

class AgreeNewPolicyCollector(private val activity: MainActivity) :
    FlowCollector<ResponseResult<*>?> {
    override suspend fun emit(value: ResponseResult<*>?) {
        // Loading and null emissions are ignored.
        when (value) {
            is ResponseResult.Error -> {
                activity.handleApiError(value.exception)
            }
            is ResponseResult.Loading -> {}
            is ResponseResult.Success -> {
                // A null policyUpdatePopup makes success a no-op.
                activity.policyUpdatePopup?.dismiss()
            }
            else -> {}
        }
    }
}
