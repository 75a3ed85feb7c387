/*
 * Applies the result of a cancel-like request to one comment node: errors go to handleApiError,
 * Loading is ignored, and Success unlikes the comment and lowers its count by one locally.
 */
package com.lorlezo.rentelix.ui.activity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootNode
import kotlinx.coroutines.flow.FlowCollector

class CancelLikeCollector(
    private val activity: VoteResultActivity,
    private val node: BaseNode
) : FlowCollector<ResponseResult<*>> {
    override suspend fun emit(value: ResponseResult<*>) {
        when (value) {
            is ResponseResult.Loading -> {
            }

            is ResponseResult.Error -> {
                activity.handleApiError(value.exception)
            }

            is ResponseResult.Success -> {
                if (node is RootNode) {
                    node.comment.is_my_like = false
                    --node.comment.like_count
                    // Passing payload 1 lets the adapter rebind just that part of the row; nodes
                    // other than RootNode or ChildNode stay untouched.
                    activity.mAdapter.notifyItemChanged(activity.mAdapter.getItemPosition(node), 1)
                } else if (node is ChildNode) {
                    node.comment.is_my_like = false
                    --node.comment.like_count
                    activity.mAdapter.notifyItemChanged(activity.mAdapter.getItemPosition(node), 1)
                }
            }
        }
    }
}
