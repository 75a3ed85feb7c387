/*
 * Gives out the activity's default ViewModelProvider.Factory, reading it from the activity again
 * on every invoke call.
 */
package com.lorlezo.shared.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class MyAccountActivityDefaultFactoryProducer(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
