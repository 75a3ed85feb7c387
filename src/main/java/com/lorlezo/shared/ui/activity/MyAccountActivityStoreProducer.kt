/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels created through it are
 * kept in the activity's store.
 */
package com.lorlezo.shared.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 第二个引用 viewModels()，取自 ComponentActivity 的 .viewModelStore。
 */
private class MyAccountActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
