/*
 * Wraps one Comment as a BaseNode whose null child list makes it a leaf.
 */
package com.lorlezo.rentelix.data.node

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.rentelix.data.Comment

class ChildNode(val comment: Comment) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
