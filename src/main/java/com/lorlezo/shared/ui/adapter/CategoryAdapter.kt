/*
 * Shows category labels given as string resource ids and highlights the one equal to currentItem
 * in dark text, with all others in soft grey.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R

class CategoryAdapter(@LayoutRes private val layoutResId: Int, data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data.toMutableList()) {

    /**
     * Defaults to label_all, so that entry is highlighted until setCurrentItem is called. Changing
     * the value recolours rows only when they are rebound.
     */
    private var currentItem: Int = R.string.label_all

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be Numbers holding string resource ids; any other type throws a
        // ClassCastException on this cast.
        convert(holder, (item as Number).toInt())
    }

    fun setCurrentItem(currentItem: Int) {
        this.currentItem = currentItem
    }

    /**
     * The highlight comparison is done on resource ids, and the same id is then resolved to the
     * displayed text.
     */
    fun convert(helper: BaseViewHolder, item: Int) {

        if (item == currentItem) {
            helper.setTextColor(R.id.text, context.resources.getColor(R.color.colorTextDark))
        } else {
            helper.setTextColor(R.id.text, context.resources.getColor(R.color.colorSoftGrey))
        }
        helper.setText(R.id.text, context.getString(item))
    }
}
