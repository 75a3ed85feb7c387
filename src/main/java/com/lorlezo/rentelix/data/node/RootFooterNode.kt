/*
 * Keeps a comment's footer state as mutable fields on a childless node; RootNode starts
 * remainCount equal to replyCount.
 */
package com.lorlezo.rentelix.data.node

import com.chad.library.adapter.base.entity.node.BaseNode

class RootFooterNode(
    var replyCount: Int,
    var isExpanded: Boolean,
    var is_best: Boolean,
    var remainCount: Int
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
