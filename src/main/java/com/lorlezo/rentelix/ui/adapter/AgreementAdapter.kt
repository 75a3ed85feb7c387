/*
 * Binds each Agreement in the list to a row of the given layout by copying six of its text fields
 * into fixed text views.
 */
package com.lorlezo.rentelix.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Agreement

class AgreementAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Agreement>) :
    BaseQuickAdapter<Agreement, BaseViewHolder>(layoutResId, data) {

    /**
     * Every field is set on each bind, so a recycled row never keeps the text of the item it
     * showed before.
     */
    override fun convert(holder: BaseViewHolder, item: Agreement) {
        holder.setText(R.id.text1, item.company)
        holder.setText(R.id.text2, item.region)
        holder.setText(R.id.text9, item.purpose)
        holder.setText(R.id.text7, item.project)
        holder.setText(R.id.text10, item.date)
        holder.setText(R.id.text11, item.deadline)
    }
}
