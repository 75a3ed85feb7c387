/*
 * Reacts to each result of the flow it is given. An Error goes to the activity's API error handler
 * and Loading is skipped. A Success saves the token under "push_token" and then calls
 * checkNotificationsEnabled. collectPushToken casts any flow to results and runs the observer
 * inside coroutineScope.
 */
package com.lorlezo.shared

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

internal class PushTokenObserver(
    private val flow: Flow<ResponseResult<*>>,
    private val activity: MainActivity,
    private val token: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect { result ->
            when (result) {
                is ResponseResult.Error -> activity.handleApiError(result.exception)
                is ResponseResult.Loading -> {
                    /* Ignore */
                }
                is ResponseResult.Success -> {
                    // Saved only on Success, so an Error leaves whatever value was stored before.
                    Preference.put("push_token", token)
                    activity.checkNotificationsEnabled()
                }
            }
        }
    }
}

/**
 * The collection observePushToken repeats: results of the token post go to PushTokenObserver.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Flow<*>.collectPushToken(activity: MainActivity, token: String) = coroutineScope {
    // coroutineScope passes its own scope as the argument and returns only once the flow
    // completes.
    PushTokenObserver(this@collectPushToken as Flow<ResponseResult<*>>, activity, token)(this)
}
