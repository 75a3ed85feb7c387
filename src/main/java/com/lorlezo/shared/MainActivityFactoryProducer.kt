/*
 * Returns the activity's default ViewModel factory on every call, for use wherever a
 * factory-producing function is expected.
 */
package com.lorlezo.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
