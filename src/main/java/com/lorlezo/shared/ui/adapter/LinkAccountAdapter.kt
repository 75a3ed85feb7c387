/*
 * Lists linkable accounts with a title, an icon resource and a status button whose taps go to the
 * child-click listener.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.LinkAccount

class LinkAccountAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<LinkAccount>) :
    BaseQuickAdapter<LinkAccount, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.tv_status)
    }

    override fun convert(holder: BaseViewHolder, item: LinkAccount) {
        val status = holder.getView<RadiusTextView>(R.id.tv_status)
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_icon, item.resId)

        // Linked accounts get a grey status button with the linked label. Unlinked ones get the
        // theme colour and the link-account prompt. Both looks are set on every bind, so a
        // recycled row never keeps the previous state.
        if (item.linkStatus) {
            status.delegate.setBackgroundColor(context.resources.getColor(R.color.greyBackground))
            status.text = context.getString(R.string.settings_link_account_linked)
        } else {
            status.delegate.setBackgroundColor(context.resources.getColor(R.color.colorTheme))
            status.text = context.getString(R.string.settings_link_account_link_account)
        }

    }
}
