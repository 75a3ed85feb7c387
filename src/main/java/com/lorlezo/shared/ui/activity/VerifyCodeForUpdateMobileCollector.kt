/*
 * Turns each state of the verification request into UI. Loading shows the progress indicator.
 * Success hides it and writes the given mobile into the catalogue row's remark. Error hides it and
 * passes the exception to the activity's API error handler.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.widget.CatalogueView
import kotlinx.coroutines.flow.FlowCollector

class VerifyCodeForUpdateMobileCollector constructor(private val activity: MyAccountActivity, private val mobile: String)
    : FlowCollector<ResponseResult<String>> {
    override suspend fun emit(value: ResponseResult<String>) {
        when(value) {
            is ResponseResult.Loading -> {
                activity.showLoading()
            }
            is ResponseResult.Success<*> -> {
                activity.hideLoading()

                activity.bind.catalogueMobile.setRemark(mobile)
            }
            is ResponseResult.Error -> {
                activity.hideLoading()
                activity.handleApiError(value.exception)
            }
        }
    }

}
