/*
 * Supplies the CreationExtras used to build ViewModels, using a caller-given producer first and
 * the activity's defaults otherwise.
 */
package com.lorlezo.shared.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 第三个引用 viewModels()，取自 ComponentActivity 的 .defaultViewModelCreationExtras。
 */
private class MyAccountActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The fallback is used only when extrasProducer itself is null, because a present producer
     * returns non-null extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
