/*
 * Shows a sectioned point history. Header items display a month title, and the other items show a
 * title, a signed point change, a date and an optional balance.
 */
package com.lorlezo.shared.ui.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.PointHistory
import com.lorlezo.shared.http.addComma

class PointHistoryAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<PointHistory>
) : BaseSectionQuickAdapter<PointHistory, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PointHistory) {
        helper.setText(R.id.tv_title, item.title)
        // Negative changes are shown in red with no added sign. Zero and positive changes get a
        // leading plus in the theme color, so 0 shows as +0.
        if (item.occupied_points < 0) {
            helper.setText(R.id.tv_point, "${item.occupied_points.addComma()}${context.getString(R.string.label_point)}")
            helper.setTextColor(R.id.tv_point, context.resources.getColor(R.color.colorRed))
        } else {
            helper.setText(R.id.tv_point, "+${item.occupied_points.addComma()}${context.getString(R.string.label_point)}")
            helper.setTextColor(R.id.tv_point, context.resources.getColor(R.color.colorTheme))
        }
        helper.setText(R.id.tv_date, item.issue_date)
        // A null balance clears the text, so a recycled row does not keep another item's balance.
        if (item.balance == null) {
            helper.setText(R.id.tv_balance, "")
        } else {
            helper.setText(R.id.tv_balance, "${context.getString(R.string.label_balance)}: ${item.balance!!.addComma()}${context.getString(R.string.label_point)}")
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: PointHistory) {
        helper.setText(R.id.tv_month, item.title)
    }
}
