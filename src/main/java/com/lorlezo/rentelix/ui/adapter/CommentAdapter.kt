/*
 * Shows a flat list of comment nodes: root comments, their replies and a footer row per thread,
 * each drawn by the provider whose view type getItemType returns for it. The root and child
 * providers are kept as fields so active can switch both at once. Taps on the registered child
 * view ids go to the adapter's child click listener. The lookup helpers scan the flattened data
 * list linearly.
 */
package com.lorlezo.rentelix.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode
import com.lorlezo.rentelix.ui.adapter.provider.ChildNodeProvider
import com.lorlezo.rentelix.ui.adapter.provider.RootFooterNodeProvider
import com.lorlezo.rentelix.ui.adapter.provider.RootNodeProvider

class CommentAdapter : BaseNodeAdapter() {
    /**
     * Held as fields so active() can reach them; the footer provider has no enabled state and is
     * not kept.
     */
    private val root = RootNodeProvider()
    private val child = ChildNodeProvider()

    init {
        addNodeProvider(root)
        addNodeProvider(child)
        addNodeProvider(RootFooterNodeProvider())
        // Registering these ids sends taps on those views to the child click listener rather than
        // to the row click.
        addChildClickViewIds(
            R.id.tv_showmore,
            R.id.lay_showmore,
            R.id.layout,
            R.id.tv_like,
            R.id.more,
            // the same three actions on a root comment row (comment_item)
            R.id.like_button_comment,
            R.id.comment_set_top_button,
            R.id.comment_del_root_button
        )
    }

    /**
     * Only stores the flag in each provider; rows already on screen keep their look until they are
     * bound again.
     */
    fun active(enabled: Boolean) {
        root.active(enabled)
        child.active(enabled)
    }

    /**
     * Linear scan of the visible list that matches root and child nodes by comment id; footer
     * nodes are never matched, and an empty id returns null at once.
     */
    fun findNoteByCommentId(commentId: String): BaseNode? {
        if (commentId.isEmpty()) {
            return null
        }
        for (node in data) {
            when (node) {
                is RootNode -> {
                    if (node.comment.id == commentId) {
                        return node
                    }
                }
                is ChildNode -> {
                    if (node.comment.id == commentId) {
                        return node
                    }
                }
            }
        }
        return null
    }

    /**
     * Walks backward from the node to the nearest RootNode above it. Returns -1 when the node is
     * absent, sits at position 0 or has no root before it. E.g. with data [Root, Child, Child],
     * the last child gives 0.
     */
    fun findRootNode(node: BaseNode): Int {
        var index = data.indexOf(node)
        if (index == -1 || index == 0) {
            return -1
        }
        for (i in index - 1 downTo 0) {
            val it = data[i]
            if (it is RootNode) {
                return i
            }
        }
        return -1
    }

    /**
     * These numbers must equal each provider's itemViewType (root 1, child 2, footer 3); -1 has no
     * provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is RootNode -> 1
            is ChildNode -> 2
            is RootFooterNode -> 3
            else -> -1
        }
    }

    /**
     * Inserts the parent's existing children directly after it in the flat list; a null child list
     * or a collapsed expandable parent adds nothing.
     */
    fun showExistChildComment(parentNode: BaseNode){
        val newChildNode: List<BaseNode>? = parentNode.childNode

        if (newChildNode != null){
            // collapsed nodes keep their children hidden
            if (parentNode is BaseExpandNode && !parentNode.isExpanded) {
                return
            }
            addData(data.indexOf(parentNode) + 1, newChildNode)
        }
    }

}
