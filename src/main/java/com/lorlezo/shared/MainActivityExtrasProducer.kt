/*
 * Supplies ViewModel creation extras for an activity: the given producer's extras when one exists,
 * otherwise the activity's own defaults.
 */
package com.lorlezo.shared

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?,private val activity:ComponentActivity )
    : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
