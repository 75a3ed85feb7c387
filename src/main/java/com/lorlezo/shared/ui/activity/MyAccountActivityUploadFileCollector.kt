/*
 * Handles each file-upload result emitted into it and switches the activity's loading state. On
 * success, it sends the uploaded file's name through updateUserInfo as the new avatar.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

internal class MyAccountActivityUploadFileCollector<T>(
    private val activity: MyAccountActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (val result = value as ResponseResult<*>) {
            is ResponseResult.Loading -> {
                activity.showLoading()
            }

            is ResponseResult.Error -> {
                activity.hideLoading()
                // The error value returned by handleApiError is discarded here.
                activity.handleApiError(result.exception)
            }

            is ResponseResult.Success -> {
                activity.hideLoading()
                (result.data as FileName?)?.let { fileName ->
                    activity.updateUserInfo(
                        mapOf(
                            "avatar" to fileName.file_name
                        )
                    )
                }
            }
        }
    }
}
