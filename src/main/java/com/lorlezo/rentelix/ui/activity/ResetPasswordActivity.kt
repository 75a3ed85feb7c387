/*
 * Adds no behavior beyond the Hilt-generated base class it extends.
 */
package com.lorlezo.rentelix.ui.activity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {

}
