/*
 * Mirrors a flow of Boolean values onto the register button's enabled state, collected on Main
 * while owner is at least CREATED.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> SignupFormActivity.initViewObserve4(owner: LifecycleOwner?, flow: Flow<T>, activity: SignupFormActivity) {
    CoroutineScope(Dispatchers.Main).launch {
        // A null owner skips collection entirely.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect{
                // A non-Boolean emission throws ClassCastException out of the collector.
                activity.bind.btnRegister.isEnabled = it as Boolean
            }
        }
    }
}
