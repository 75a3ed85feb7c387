/*
 * Binds each QuickpollChoice to a result row with its label, percentage, vote count and progress
 * bar. Choices with isMax get the full theme color on the percentage and bar, and the rest get the
 * lighter theme color. The user's own choice gets a theme-colored label and a filled star on its
 * right, and any other choice gets a grey label and an outline star. Both branches of each check
 * set every value they touch, so a recycled row never keeps the previous item's colors or icon.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.http.scale
import com.lorlezo.shared.widget.UIProgressBar

/**
 * StarPoll用adapter
 */
class StarResultAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<QuickpollChoice>) :
    BaseQuickAdapter<QuickpollChoice, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    public override fun convert(helper: BaseViewHolder, item: QuickpollChoice) {
        val tvNo = helper.getView<TextView>(R.id.tv_no)

        // ラベル
        tvNo.text = item.name

        // 答え割合
        val tvPercentage = R.id.tv_percentage
        // The label uses the scale() result, but the bar below uses the raw percentage cut to an
        // Int by toInt(), which truncates toward zero. So 66.67 fills the bar to 66.
        helper.setText(tvPercentage, "${item.percentage.scale(1, 4)}%")

        // 答えユーザ数
        helper.setText(R.id.tv_voteCount, addComma(item.count) + context.getString(R.string.label_people))
        val uiProgressBar = helper.getView<UIProgressBar>(R.id.progress)
        uiProgressBar.setProgress(item.percentage.toInt(), false)
        // isMax decides both the percentage text color and the bar color together, so the two
        // always match.
        if (item.isMax) {
            helper.setTextColor(tvPercentage, context.resources.getColor(R.color.colorTheme))
            uiProgressBar.setProgressColor(context.resources.getColor(R.color.colorTheme))
        } else {
            helper.setTextColor(tvPercentage, context.resources.getColor(R.color.color50Theme))
            uiProgressBar.setProgressColor(context.resources.getColor(R.color.color50Theme))
        }

        // right-drawable
        val drawable: Drawable
        if (item.is_my_choice) {
            tvNo.setTextColor(context.resources.getColor(R.color.colorTheme))
            drawable = context.resources.getDrawable(R.drawable.ic_star_filled)
        } else {
            tvNo.setTextColor(context.resources.getColor(R.color.colorSoftGrey))
            drawable = context.resources.getDrawable(R.drawable.ic_star)
        }
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight) //必须设置图片大小，否则不显示
        // Only the right slot gets the star, and passing null for the other three slots clears any
        // drawables left from earlier binds.
        tvNo.setCompoundDrawables(null, null, drawable, null)
    }

}
