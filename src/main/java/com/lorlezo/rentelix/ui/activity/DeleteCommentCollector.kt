/*
 * Applies a delete-comment result to one node: errors go to handleApiError, Loading is ignored,
 * and Success shows a toast and, when a Comment comes back, updates the node's comment in place so
 * the row stays listed.
 */
package com.lorlezo.rentelix.ui.activity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootNode
import kotlinx.coroutines.flow.FlowCollector

class DeleteCommentCollector(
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
                // The toast is shown even when the response carries no comment and the row is left
                // as is.
                activity.showToast(R.string.toast_deleted_comment)
                val comment = value.data as Comment?
                if (comment != null) {
                    if (node is RootNode) {
                        // Content comes from the returned comment rather than being cleared
                        // locally; payload 2 lets the adapter rebind just that part of the row.
                        node.comment.content = comment.content
                        node.comment.is_deleted = true
                        activity.mAdapter.notifyItemChanged(
                            activity.mAdapter.getItemPosition(node),
                            2
                        )
                    } else if (node is ChildNode) {
                        node.comment.content = comment.content
                        node.comment.is_deleted = true
                        activity.mAdapter.notifyItemChanged(
                            activity.mAdapter.getItemPosition(node),
                            2
                        )
                    }
                }
            }
        }
    }
}
