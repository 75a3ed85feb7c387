/*
 * Hands every alert-list result it receives straight to MainActivity.handleHomeAlert, so a loop or
 * flow can feed the activity directly.
 */
package com.lorlezo.shared

import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

internal class HomeAlertCollector(
    private val activity: MainActivity
) : FlowCollector<ResponseResult<List<Alert>>> {
    override suspend fun emit(value: ResponseResult<List<Alert>>) =
        activity.handleHomeAlert(value)
}
