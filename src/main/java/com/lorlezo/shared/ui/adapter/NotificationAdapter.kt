/*
 * Shows notification settings grouped under section headers, each item with a text row and an
 * on/off switch. Taps on the switch go to the adapter's item-child click listener, so any toggling
 * is handled by whoever registers that listener.
 */
package com.lorlezo.shared.ui.adapter

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.NotificationItem

class NotificationAdapter(sectionHeadResId: Int, layoutResId: Int, data: MutableList<NotificationItem>) :
    BaseSectionQuickAdapter<NotificationItem, BaseViewHolder>(
        sectionHeadResId,
        layoutResId,
        data

    ) {

    init {
        addChildClickViewIds(R.id.btn_switch)
    }

    override fun convertHeader(helper: BaseViewHolder, item: NotificationItem) {
        // Hides the spacer only on the header at adapter position 0, so the first section has no
        // gap above it.
        helper.setGone(R.id.space, helper.absoluteAdapterPosition == 0)
        helper.setText(R.id.tv_category, item.headerTitle)
    }

    override fun convert(helper: BaseViewHolder, item: NotificationItem) {
        helper.setText(R.id.tv_text, item.notify_method_message_id)
        val switchButton = helper.getView<SwitchCompat>(R.id.btn_switch)
        // The switch is checked exactly when the item's id equals the empty string.
        switchButton.isChecked = item.id == ""
    }
}
