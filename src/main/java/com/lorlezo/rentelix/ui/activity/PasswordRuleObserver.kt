/*
 * Passes the password-rule bitmask flow to a PasswordRuleCollector, along with the ordered
 * verifyViews whose indices match the bits, while the owner is at least CREATED.
 */
package com.lorlezo.rentelix.ui.activity

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// 監聽密碼規則
class PasswordRuleObserver(
    private val owner: LifecycleOwner?,
    private val flow: Flow<Int>,
    private val activity: SignupFormActivity,
    private val verifyViews: List<TextView>
) {
    suspend fun observe() {
        // With a null owner nothing is collected.
        owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
            flow.collect(PasswordRuleCollector(activity, verifyViews))
        }
    }
}
