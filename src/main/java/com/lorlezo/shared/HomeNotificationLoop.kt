/*
 * Repeatedly requests getHomeNotification(1, 20) from the activity's view model and emits each
 * outcome to the collector, pausing interval milliseconds between calls for as long as the scope
 * stays active. A response turns into a Success with its meta and data. A thrown error other than
 * cancellation is converted with ApiException.build into an Error, and the loop continues.
 */
package com.lorlezo.shared

import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class HomeNotificationLoop(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val interval: Long
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<List<HomeNotification>>>
    ) {
        while (scope.isActive) {
            try {
                val response = activity.viewmodel.getHomeNotification(1, 20)
                collector.emit(
                    ResponseResult.Success(response.meta, response.data)
                )
            } catch (ex: CancellationException) {
                // Cancellation must propagate; catching it as Throwable below would keep the loop
                // polling after cancellation.
                throw ex
            } catch (ex: Throwable) {
                collector.emit(
                    ResponseResult.Error(
                        ApiException.build(ex)
                    )
                )
            }
            // The pause follows success and failure alike, so errors are retried at the same pace.
            delay(interval)
        }
    }
}
