/*
 * Draws the footer row (view type 3) that ends a thread. It shows how many replies remain and
 * displays the lay_showmore layout once the thread is expanded with none left, using the same
 * best-comment background as the thread's rows.
 */
package com.lorlezo.rentelix.ui.adapter.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.node.RootFooterNode

class RootFooterNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_show_more

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as RootFooterNode

        // One remaining reply uses the singular string and more use the counted one; any other
        // count empties the text.
        if (node.remainCount == 1){
            helper.setText(R.id.tv_showmore, context.getString(R.string.display_next_answer))
        }else if (node.remainCount > 1){
            helper.setText(R.id.tv_showmore, context.getString(R.string.display_next_answer_with_param, "${node.remainCount}"))
        }else{
            helper.setText(R.id.tv_showmore, "")
        }

        // The count text hides only at exactly zero, and lay_showmore shows only when the node is
        // expanded with nothing remaining. E.g. expanded with 3 remaining shows the count and
        // hides lay_showmore.
        helper.setGone(R.id.tv_showmore, node.remainCount == 0)
        helper.setGone(R.id.lay_showmore,  !(node.isExpanded && node.remainCount == 0))

        // The else branch resets the background so a recycled footer loses an earlier highlight.
        if (node.is_best) {
            helper.setBackgroundColor(
                R.id.card_view2, context.resources.getColor(R.color.comment_type)
            )
        } else {
            helper.setBackgroundColor(
                R.id.card_view2, context.resources.getColor(R.color.window_background_transparent)
            )
        }
    }
}
