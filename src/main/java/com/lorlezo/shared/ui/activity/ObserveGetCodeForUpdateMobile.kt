/*
 * Collects the mobile-change code response flow only while the owner is at least CREATED,
 * cancelling collection below that state.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.Flow

/*
 * 獲取用於修改手機號碼的驗證碼狀態回應觀察
 * */
internal suspend inline fun observeGetCodeForUpdateMobile(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<String>>,
    activity: MyAccountActivity,
) {
    // A null owner skips collection entirely.
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(GetCodeForUpdateMobileCollector(activity))
    }
}
