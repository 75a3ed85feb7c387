/*
 * A do-nothing () -> Unit callback: calling invoke has no effect.
 */
package com.lorlezo.shared.ui.activity

private object MyAccountActivityOnResultAction : () -> Unit {

    override fun invoke() {
    }
}
