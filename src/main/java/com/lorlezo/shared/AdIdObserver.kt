/*
 * Stamps the time whenever the flow reports success. While the owner is at least CREATED, each
 * Success writes the current time under the "adIdUpdatedAt" preference key. Error and Loading
 * results are dropped. With a null owner nothing is collected and invoke returns at once.
 */
package com.lorlezo.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class AdIdObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<ResponseResult<*>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle restarts the collection each time the owner reaches CREATED and
        // cancels it below that state, so invoke suspends until the owner is destroyed.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect {
                when (it) {
                    is ResponseResult.Error -> {
                        /* Ignore */
                    }
                    is ResponseResult.Loading -> {
                        /* Ignore */
                    }
                    is ResponseResult.Success -> {
                        // Milliseconds since the epoch; each later Success overwrites the earlier
                        // stamp.
                        Preference.put("adIdUpdatedAt", System.currentTimeMillis())
                    }
                }
            }
        }
    }
}
