/*
 * Renders a password-rule bitmask onto the signup form, where bit i of each Int marks whether the
 * rule shown by verifyViews[i] passes.
 */
package com.lorlezo.rentelix.ui.activity

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector

class PasswordRuleCollector(
    private val activity: SignupFormActivity,
    private val verifyViews: List<TextView>
    ) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // 全部通過時隱藏驗證項目並顯示驗證成功訊息
        if (value == 31) {
            activity.hideCheckInputViews()
            activity.tvCorrectHint.visibility = View.VISIBLE
        } else {
            activity.tvCorrectHint.visibility = View.GONE
            for (i in 0 until verifyViews.size) {
                val view = verifyViews[i]
                // For example, value 5 (0b101) passes views 0 and 2 and fails view 1.
                val isCheck = (value and (0b1 shl i)) != 0
                activity.setInputPasswordUiState(view, isCheck)
            }
        }
    }
}
