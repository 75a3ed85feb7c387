/*
 * Collects a page of quickpoll comments through a QuickpollCommentCollector built from the parent
 * id, optional target node, page number, optional footer node and poll id.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode

import kotlinx.coroutines.flow.Flow

internal suspend fun observeQuickpollComment(
    lifecycleOwner: LifecycleOwner?,
    flow: Flow<ResponseResult<*>>,
    activity: VoteResultActivity,
    parentId: String,
    node: RootNode?,
    page: Int,
    footerNode: RootFooterNode?,
    qid: String
){
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // A new collector is built each time repeatOnLifecycle reruns this block after the owner
        // returns to CREATED.
        flow.collect(QuickpollCommentCollector(activity, parentId, node, page, footerNode, qid))
    }
}
