package com.lorlezo.rentelix.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *  Producer for CreationExtras.
 *  If extrasProducer is set and returns a value, that value is used, otherwise returns ComponentActivity's stored defaultViewModelCreationExtras
 */
class SignupFormActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    /**
     * A null extrasProducer, or one that returns null, both fall back to the activity's default
     * extras.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
