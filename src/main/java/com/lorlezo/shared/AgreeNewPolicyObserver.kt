/*
 * Collects the policy-agreement flow into an AgreeNewPolicyCollector while the owner is at least
 * CREATED.
 */
package com.lorlezo.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

class AgreeNewPolicyObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<ResponseResult<*>?>,
    private val activity: MainActivity
) {
    suspend fun observe() {
        // Does nothing for a null owner; otherwise suspends until the owner is destroyed,
        // cancelling collection.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(AgreeNewPolicyCollector(activity))
        }
    }
}
