/*
 * Collects the result of a like request while the owner is at least CREATED. On success it marks a
 * root or child comment as liked in memory and redraws its row, and it hands errors to the
 * activity's API error handler.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootNode

import kotlinx.coroutines.flow.Flow

internal suspend fun observeLikeComment(
    lifecycleOwner: LifecycleOwner?,
    flow: Flow<ResponseResult<*>>,
    activity: VoteResultActivity,
    node: BaseNode
){
    // A null owner means nothing is collected; repeatOnLifecycle reruns the block on each return
    // to CREATED and cancels it below that.
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect {
            when(it){
                is ResponseResult.Success -> {
                    if(node is RootNode){
                        node.comment.is_my_like = true
                        node.comment.like_count += 1
                        // The count is raised locally rather than refetched, for example from 4 to
                        // 5, and the non-null payload 1 allows a partial rebind of that row.
                        activity.mAdapter.notifyItemChanged(activity.mAdapter.getItemPosition(node), 1)
                    }else if(node is ChildNode){
                        node.comment.is_my_like = true
                        node.comment.like_count += 1
                        activity.mAdapter.notifyItemChanged(activity.mAdapter.getItemPosition(node), 1)
                    }
                }
                is ResponseResult.Error -> activity.handleApiError(it.exception)
                else ->{}
            }
        }
    }
}
