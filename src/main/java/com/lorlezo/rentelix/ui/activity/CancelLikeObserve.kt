/*
 * Feeds a cancel-like result flow into CancelLikeCollector while owner is at least CREATED,
 * restarting on each return to that state; a null owner means nothing is collected.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

suspend fun VoteResultActivity.observeCancelLike(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<*>>,
    activity: VoteResultActivity,
    node: BaseNode
) {
    owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(CancelLikeCollector(activity, node))
    }
}
