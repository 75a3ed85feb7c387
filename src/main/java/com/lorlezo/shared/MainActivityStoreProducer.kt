/*
 * Returns the activity's ViewModelStore on each call, so ViewModels fetched through it live in the
 * activity's scope.
 */
package com.lorlezo.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
