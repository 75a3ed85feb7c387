/*
 * Passes each home-notification result it is emitted to MainActivity.handleHomeNotification,
 * letting a polling loop deliver results to the activity.
 */
package com.lorlezo.shared

import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.FlowCollector

internal class HomeNotificationCollector(
    private val activity: MainActivity
) : FlowCollector<ResponseResult<List<HomeNotification>>> {
    override suspend fun emit(value: ResponseResult<List<HomeNotification>>) =
        activity.handleHomeNotification(value)
}
