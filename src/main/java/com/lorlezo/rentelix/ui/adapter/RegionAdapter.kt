/*
 * Lists Region entries with their flag, name and area code, and highlights the row whose area code
 * equals the stored current item.
 */
package com.lorlezo.rentelix.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region

class RegionAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Region>) :
    BaseQuickAdapter<Region, BaseViewHolder>(layoutResId, data) {
    /**
     * Compared with each item's area_code in convert. setCurrentItem does not redraw anything, so
     * rows already shown keep their old background until they are rebound.
     */
    private var currentItem: String = ""

    fun setCurrentItem(area_code: String) {
        currentItem = area_code
    }

    override fun convert(helper: BaseViewHolder, item: Region) {

        // Both branches set a color, so a recycled row loses an earlier highlight.
        if (currentItem == item.area_code) {
            helper.setBackgroundColor(
                R.id.text,
                context.resources.getColor(R.color.search_item_back)
            )
        } else {
            helper.setBackgroundColor(
                R.id.text,
                context.resources.getColor(R.color.window_background_transparent)
            )
        }

        helper.setImageResource(R.id.imageview,item.flag)
        helper.setText(R.id.title,item.name)
        helper.setText(R.id.text5,item.area_code)
    }


}
