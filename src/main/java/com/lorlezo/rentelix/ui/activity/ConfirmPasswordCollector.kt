/*
 * Applies each Int from a flow to the activity's confirm-password field, either clearing its error
 * state or setting an error message.
 */
package com.lorlezo.rentelix.ui.activity

import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.rentelix.R
import kotlinx.coroutines.flow.FlowCollector

// 驗證密碼一致性
class ConfirmPasswordCollector(
    private val activity: SignupFormActivity
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when (value) {
            // Codes 0 and 1 reset the field to normal style, and codes outside 0–2 leave it
            // untouched.
            0, 1 -> activity.editConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
            2 -> {
                with(activity) {
                    val hint = getString(R.string.error_field_confirm_password)
                    editConfirmPassword.setError(hint)
                }
            }
            else -> {}
        }
    }
}
