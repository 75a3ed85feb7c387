/*
 * A singleton no-op callback, given as the action of the duplicate-username dialog.
 */
package com.lorlezo.shared.ui.activity

internal object MyAccountActivityUpdateUserInfoAction : () -> Unit {

    override fun invoke() {
    }
}
