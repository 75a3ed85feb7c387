/*
 * Drives cbMaster from a Boolean flow through a MasterCheckCollector, collecting only while the
 * owner is at least CREATED.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

//監聽全選按鈕
class MasterCheckObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<Boolean>,
    private val activity: SignupFormActivity
) {
    suspend fun observe() {
        // This suspends until the owner is destroyed, and a null owner skips collecting.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(MasterCheckCollector(activity))
        }
    }
}
