/*
 * Feeds the ad-target flow into a new AdTargetCollector for the activity while the owner stays at
 * least CREATED.
 */
package com.lorlezo.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

class AdTargetObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<ResponseResult<IntageRespondent?>?>,
    private val activity: MainActivity
) {
    suspend fun observe() {
        // With a null owner nothing is collected; otherwise observe suspends until the owner is
        // destroyed, which cancels collection.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(AdTargetCollector(activity))
        }
    }
}
