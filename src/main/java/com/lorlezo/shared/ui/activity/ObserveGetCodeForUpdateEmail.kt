/*
 * Collects the email-change code response flow while the owner is at least CREATED, sending each
 * state to a collector bound to the given email and client identifier.
 */
package com.lorlezo.shared.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.lorlezo.shared.http.ResponseResult

import kotlinx.coroutines.flow.Flow

/*
 * 獲取用於修改郵箱的驗證碼狀態回應觀察
 * */

internal suspend inline fun observeGetCodeForUpdateEmail(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<String>>,
    activity: MyAccountActivity,
    email: String,
    client_identifier: String,
) {
    // With a null owner the function returns without collecting anything.
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(GetCodeForUpdateEmailCollector(activity, email, client_identifier))
    }
}
