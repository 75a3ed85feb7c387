/*
 * Shows a row of star icons in which each Int picks a drawable that Glide loads into the icon.
 */
package com.lorlezo.shared.ui.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R

class StarAdapter(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<Int>
) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        val ivIcon = holder.getView<ImageView>(R.id.icon)
        // Values 0, 1 and 2 load ic_star_big, ic_star_big_filled_half and ic_star_big_filled. Any
        // other value loads nothing, leaving whatever image the recycled view last held.
        when (item) {
            0 -> Glide.with(context).load(R.drawable.ic_star_big).into(ivIcon)
            1 -> Glide.with(context).load(R.drawable.ic_star_big_filled_half).into(ivIcon)
            2 -> Glide.with(context).load(R.drawable.ic_star_big_filled).into(ivIcon)
        }
    }
}
