/*
 * Collects the results of a sensitive-info update and reflects them in the activity. A pending
 * result shows loading, and a failure passes the request params and exception to handleError. A
 * success closes the email popup and redraws the user info when data is present.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

private class MyAccountActivityUpdateUserSensitiveInfoObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<Any?>,
    private val activity: MyAccountActivity,
    private val params: Map<String, Any?>
) {

    suspend fun observe() {
        // Collection is active only while the owner is at least CREATED, and a null owner skips it
        // entirely. A non-ResponseResult emission throws at the cast.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect { value: Any? ->
                when (val result = value as ResponseResult<*>) {
                    is ResponseResult.Loading -> {
                        activity.showLoading()
                    }

                    is ResponseResult.Error -> {
                        activity.hideLoading()
                        activity.handleError(params, result.exception)
                    }

                    is ResponseResult.Success -> {
                        activity.hideLoading()
                        activity.emailPopupView?.dismiss()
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
