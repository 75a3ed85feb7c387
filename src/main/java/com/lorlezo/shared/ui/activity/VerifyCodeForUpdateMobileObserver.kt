/*
 * While the owner is at least CREATED, this passes each response from the flow to a
 * VerifyCodeForUpdateMobileCollector that holds the mobile to show on success; with a null owner
 * nothing is collected.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

suspend fun MyAccountActivity.verifyCodeForUpdateMobileObserve(owner: LifecycleOwner?, flow: Flow<ResponseResult<String>>, activity: MyAccountActivity, mobile: String) {
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(VerifyCodeForUpdateMobileCollector(activity, mobile))
    }
}
