package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.FlowCollector

internal class GetUserInfoCollector(private val activity: MyAccountActivity) : FlowCollector<ResponseResult<AppUser?>> {

    override suspend fun emit(value: ResponseResult<AppUser?>) {
        when (value) {
            is ResponseResult.Loading -> activity.showLoading()

            is ResponseResult.Error -> {
                activity.hideLoading()
                activity.handleApiError(value.exception)
            }

            is ResponseResult.Success -> {
                activity.hideLoading()

                // A Success with null data only hides loading; showUserInfo is not called.
                value.data?.let {
                    // An empty map is passed as data; the user shown comes from info.
                    activity.showUserInfo(
                        data = emptyMap(),
                        info = it,
                        avatarImageView = activity.bind.ivAvatar,
                    )
                }
            }
        }
    }
}
