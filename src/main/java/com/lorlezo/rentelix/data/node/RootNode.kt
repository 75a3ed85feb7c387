package com.lorlezo.rentelix.data.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.lorlezo.rentelix.data.Comment

/**
 * The caller supplies the child list, which may be null; currentPage stays mutable.
 */
class RootNode(
    val comment: Comment, var currentPage: Int, override val childNode: MutableList<BaseNode>?
) : BaseExpandNode(), NodeFooterImp {
    /**
     * Replies start collapsed until the node is expanded.
     */
    init {
        isExpanded = false
    }

    // Footer starts collapsed, with all replies still remaining to load; made once, so the list
    // finds the footer it holds and the footer keeps its state
    override val footerNode: RootFooterNode =
        RootFooterNode(comment.reply_count, false, comment.is_best,comment.reply_count)
}
