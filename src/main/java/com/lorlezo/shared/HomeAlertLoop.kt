/*
 * Polls getHomeAlert(1, 10) on the activity's view model every interval milliseconds while the
 * given scope is active, emitting each outcome to the collector. A returned response becomes a
 * Success carrying its meta and data. Any other failure is wrapped by ApiException.build and
 * emitted as an Error, so polling keeps going after errors.
 */
package com.lorlezo.shared

import com.lorlezo.shared.data.Alert
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class HomeAlertLoop(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
    private val interval: Long
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseResult<List<Alert>>>
    ) {
        while (scope.isActive) {
            try {
                val response = activity.viewmodel.getHomeAlert(1, 10)
                collector.emit(
                    ResponseResult.Success(response.meta, response.data)
                )
            } catch (ex: CancellationException) {
                // Rethrown so cancellation stops the loop instead of being emitted as an Error.
                throw ex
            } catch (ex: Throwable) {
                collector.emit(
                    ResponseResult.Error(
                        ApiException.build(ex)
                    )
                )
            }
            // Runs after both outcomes, so a failed call is retried one interval later; delay is
            // cancellable, so a cancelled scope also ends the wait here.
            delay(interval)
        }
    }
}
