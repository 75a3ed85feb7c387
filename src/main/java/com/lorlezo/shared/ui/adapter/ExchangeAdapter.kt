/*
 * Binds exchange items into list rows. Each row loads the item image with Glide and shows the
 * name, the unit price passed through addComma with the point label after it, the estimated
 * delivery days and a stock line.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.http.addComma

class ExchangeAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<ExchangeItem>) :
    BaseQuickAdapter<ExchangeItem, BaseViewHolder>(layoutResId, data) {


    @SuppressLint("StringFormatInvalid")
    override fun convert(helper: BaseViewHolder, item: ExchangeItem) {
        Glide.with(context).load(item.image).into(helper.getView<ImageView>(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.name)
        helper.setText(
            R.id.tv_point,addComma(item.unit_price) + context.getString(R.string.label_point))
        helper.setText(
            R.id.tv_delivery_date,
            context.getString(R.string.point_exchange_delivery_estimate_days, item.estimate_delivery_days.toString())
        )
        helper.setText(R.id.tv_stock, context.getString(R.string.point_exchange_stock, item.stock.toString()))
        // The stock text is filled in on every bind, but it is only shown while stock is non-null
        // and below 20. A stock of 19 is shown; 20 or null hides it.
        if (item.stock != null && item.stock!! < 20) {
            helper.setVisible(R.id.tv_stock,true)
        } else {
            helper.setVisible(R.id.tv_stock,false)
        }
    }

}
