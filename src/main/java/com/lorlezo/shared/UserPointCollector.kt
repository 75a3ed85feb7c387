/*
 * Handles user-point responses: errors go to handleApiError, and a success may first open the
 * policy update popup and then shows the point data if present.
 */
package com.lorlezo.shared

import android.os.Build
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.flow.FlowCollector

class UserPointCollector(private val activity: MainActivity) :
    FlowCollector<ResponseResult<Any?>?> {
    override suspend fun emit(value: ResponseResult<Any?>?) {
        when (value) {
            is ResponseResult.Error -> {
                activity.handleApiError(value.exception)
            }
            is ResponseResult.Loading -> {}
            is ResponseResult.Success -> {
                // A null agreed version skips the popup check entirely.
                value.meta.user_policy_agreed_version?.let {
                    // Below Android 13 the flag is taken as true; from 13 on it is read from the
                    // stored preference.
                    val requestedNotificationPermission =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            Preference.getBoolean(
                                "requested_notification_permission"
                            )
                        } else {
                            true
                        }

                    // The popup opens only when policy_version exceeds the agreed version and the
                    // flag is true, e.g. "3" over "2"; both go through toInt, so a non-numeric
                    // string throws.
                    if (activity.getString(R.string.policy_version)
                            .toInt() > it.toInt() && requestedNotificationPermission
                    ) {
                        activity.showPolicyUpdatePopup()
                    }
                }
                if (value.data != null) {
                    activity.showPoint(value.data!!)
                }
            }
            else -> {}
        }
    }
}
