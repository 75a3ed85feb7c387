/*
 * Supplies one shared callback that does nothing when invoked.
 */
package com.lorlezo.shared.ui.fragment

object SurveyEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
