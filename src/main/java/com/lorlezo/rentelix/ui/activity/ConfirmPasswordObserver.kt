/*
 * Passes the confirm-password flow to a ConfirmPasswordCollector whenever the owner is at least
 * CREATED.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// 監聽密碼一致性
class ConfirmPasswordObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<Int>,
    private val activity: SignupFormActivity
) {
    suspend fun observe() {
        // With a null owner this returns at once, and collection restarts each time the owner
        // re-enters CREATED.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(ConfirmPasswordCollector(activity))
        }
    }
}
