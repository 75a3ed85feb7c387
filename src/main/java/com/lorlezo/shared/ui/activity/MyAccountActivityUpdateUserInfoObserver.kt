/*
 * Turns a stream of user-info update results into reactions on MyAccountActivity. A pending result
 * shows loading, a failure hides loading and may show a dialog, and a success closes the username
 * popup and redraws the profile. observe must run inside a coroutine and suspends until the owner
 * is destroyed.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

private class MyAccountActivityUpdateUserInfoObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<Any?>,
    private val activity: MyAccountActivity,
    private val params: Map<String, Any?>
) {

    suspend fun observe() {
        // A null owner means nothing is collected and observe returns at once. Each emission must
        // be a non-null ResponseResult, or the cast below throws.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { value: Any? ->
                when (val result = value as ResponseResult<*>) {
                    is ResponseResult.Loading -> {
                        activity.showLoading()
                    }

                    is ResponseResult.Error -> {
                        activity.hideLoading()
                        val error = activity.handleApiError(result.exception)
                        // There is no else branch, so only 400038 leads to a dialog. Every other
                        // code, including 400017, stops after handleApiError.
                        when (error.code) {
                            400017 -> {
                            }

                            400038 -> {
                                activity.showDialog(
                                    R.string.error_field_username_duplicated,
                                    R.string.label_close,
                                    action = MyAccountActivityUpdateUserInfoAction
                                )
                            }
                        }
                    }

                    is ResponseResult.Success -> {
                        activity.hideLoading()
                        // The popup is dismissed even when data is null.
                        activity.userNamePopupView?.dismiss()
                        val data = result.data
                        if (data != null) {
                            activity.showUserInfo(params, data, activity.bind.ivAvatar)
                        }
                    }
                }
            }
        }
    }
}
