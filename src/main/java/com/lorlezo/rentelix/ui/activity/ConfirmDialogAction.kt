/*
 * Confirmation callback that, when invoked, asks the activity to delete the node's comment under
 * activity.qid; only RootNode and ChildNode carry a comment, so other nodes do nothing.
 */
package com.lorlezo.rentelix.ui.activity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootNode

class ConfirmDialogAction (
    private val node: BaseNode,
    private val activity: VoteResultActivity
) : () -> Unit {
    override fun invoke() {
        if (node is RootNode) {
            activity.deleteComment(activity.qid, node.comment.id, node)
        } else if (node is ChildNode) {
            activity.deleteComment(activity.qid, node.comment.id, node)
        }
    }
}
