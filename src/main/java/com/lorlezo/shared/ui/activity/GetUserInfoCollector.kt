/*
 * Shows each state of the user-info request on the activity. Loading shows the indicator, Error
 * hides it and passes on the exception, and Success hides it and shows the returned user with the
 * avatar view.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.FlowCollector

internal class GetUserInfoCollector(private val activity: MyAccountActivity) : FlowCollector<ResponseResult<Any>> {

    override suspend fun emit(value: ResponseResult<Any>) {
        when (value) {
            is ResponseResult.Loading -> activity.showLoading()

            is ResponseResult.Error -> {
                activity.hideLoading()
                activity.handleApiError(value.exception)
            }

            is ResponseResult.Success -> {
                activity.hideLoading()

                // A success whose data is null still hides the loading indicator but leaves the
                // displayed user unchanged.
                value.data?.let {
                    // An empty request map is passed, so no update toast shows; the user shown
                    // comes from data.
                    activity.showUserInfo(
                        map = emptyMap(),
                        data = it,
                        imageView = activity.bind.ivAvatar,
                    )
                }
            }
        }
    }
}
