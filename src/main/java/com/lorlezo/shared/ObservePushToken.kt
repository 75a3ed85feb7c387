/*
 * Runs collectPushToken with the activity and token whenever the owner reaches CREATED and cancels
 * it when the lifecycle drops below; a null owner skips this.
 */
package com.lorlezo.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun Flow<*>.observePushToken(lifecycle: LifecycleOwner?, activity: MainActivity, token: String) =
    lifecycle?.repeatOnLifecycle(Lifecycle.State.CREATED) { collectPushToken(activity, token) }
