/*
 * Supplies the activity's default view-model factory on demand, so a caller that takes a factory
 * function reads it only when the function is invoked.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 *  Supplies the activity's default ViewModelProvider.Factory.
 */
class SignupFormActivityDefaultFactory(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
