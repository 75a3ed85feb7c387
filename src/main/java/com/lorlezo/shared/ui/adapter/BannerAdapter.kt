/*
 * Binds each banner's title, subtitle, button text and background image into a row. The vote
 * button and the card are registered as child-click views, so the list's child-click listener
 * receives taps on them.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Banner

class BannerAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Banner>) :
    BaseQuickAdapter<Banner, BaseViewHolder>(layoutResId, data) {
    init {
        addChildClickViewIds(R.id.tv_vote, R.id.cardBox)
    }

    override fun convert(helper: BaseViewHolder, item: Banner) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_subtitle, item.subTitle)
        helper.setText(R.id.tv_vote, item.button)
        // The background field is used directly as a drawable resource id.
        helper.setImageResource(R.id.image, item.background)
    }

}
