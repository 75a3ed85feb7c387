/*
 * While the owner is at least CREATED, this feeds each string from the flow to
 * MyAccountActivityUploadFileCollector; with a null owner nothing is collected.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun MyAccountActivity.uploadFileObserve(owner: LifecycleOwner?, flow: Flow<String>, activity: MyAccountActivity) {
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(MyAccountActivityUploadFileCollector(activity))
    }
}
