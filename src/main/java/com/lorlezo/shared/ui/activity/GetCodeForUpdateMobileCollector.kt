/*
 * Turns each response state of the mobile-change code request into loading-indicator changes on
 * the activity, and sends errors to its API error handler.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.FlowCollector

internal class GetCodeForUpdateMobileCollector(private val activity: MyAccountActivity) : FlowCollector<ResponseResult<String>> {

    override suspend fun emit(value: ResponseResult<String>) {
        when (value) {
            is ResponseResult.Loading -> activity.showLoading()

            is ResponseResult.Error -> {
                activity.hideLoading()
                activity.handleApiError(value.exception)
            }

            is ResponseResult.Success -> {
                // On success this only clears the loading indicator; the returned string is never
                // read here.
                activity.hideLoading()
            }
        }
    }
}
