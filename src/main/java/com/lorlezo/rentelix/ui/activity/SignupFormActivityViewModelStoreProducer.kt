/*
 * Hands back the activity's own ViewModelStore when invoked, so view models obtained through it
 * live as long as that store.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 *  Producer for ViewModelStore. Returns ComponentActivity's stored viewModelStore.
 */
class SignupFormActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
