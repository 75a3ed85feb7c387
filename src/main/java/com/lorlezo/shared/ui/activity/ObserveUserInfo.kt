/*
 * Collects the user-info response flow into a GetUserInfoCollector while the owner is at least
 * CREATED, suspending the caller until the owner is destroyed.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.Flow

/*
 * 獲取用戶資料狀態回應觀察
 * */
internal suspend inline fun observeUserInfo(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<Any>>,
    activity: MyAccountActivity,
) {
    // Nothing is collected when owner is null.
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(GetUserInfoCollector(activity))
    }
}
