/*
 * Copies each Boolean from a flow onto the checked state of the activity's cbMaster checkbox.
 */
package com.lorlezo.rentelix.ui.activity

import kotlinx.coroutines.flow.FlowCollector

class MasterCheckCollector(
    private val activity: SignupFormActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.cbMaster.isChecked = value
    }
}
