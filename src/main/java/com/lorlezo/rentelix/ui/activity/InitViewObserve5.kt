/*
 * Each emitted Boolean enables or disables the register button; collection runs on Main from
 * owner's CREATED state until it is destroyed, and never starts when owner is null.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> SignupFormActivity.initViewObserve5(owner: LifecycleOwner?, flow: Flow<T>, activity: SignupFormActivity) {
    CoroutineScope(Dispatchers.Main).launch {
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect{
                activity.bind.btnRegister.isEnabled = it as Boolean
            }
        }
    }
}
