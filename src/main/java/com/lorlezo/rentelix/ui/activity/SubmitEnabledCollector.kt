/*
 * Enables or disables the activity's btnRegister through its binding to match each Boolean the
 * flow emits.
 */
package com.lorlezo.rentelix.ui.activity

import kotlinx.coroutines.flow.FlowCollector

// 監聽註冊按鈕是否可用
class SubmitEnabledCollector(
    private val activity: SignupFormActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.bind.btnRegister.isEnabled = value
    }
}
