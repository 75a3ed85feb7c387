/*
 * Collects the user-point flow into a UserPointCollector while the owner is at least CREATED.
 */
package com.lorlezo.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

class UserPointObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<ResponseResult<Any?>?>,
    private val activity: MainActivity
) {
    suspend fun observe() {
        // A null owner skips collection; otherwise this suspends until the owner is destroyed.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(UserPointCollector(activity))
        }
    }
}
