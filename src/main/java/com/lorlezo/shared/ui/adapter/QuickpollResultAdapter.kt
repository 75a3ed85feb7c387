/*
 * Shows quickpoll or quiz results per choice: the name, a formatted percentage, a vote count with
 * a people label, and a progress bar. The choice flagged isMax uses the full theme color and the
 * others its 50 variant. A check icon marks the user's own choice. In quiz mode an expand button
 * toggles each choice's description.
 */
package com.lorlezo.shared.ui.adapter

import android.view.View
import android.widget.ImageView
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
 * isQuiz: true Quiz, false Quickpoll
 */
class QuickpollResultAdapter(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<QuickpollChoice>,
    private val isQuiz: Boolean
) :
    BaseQuickAdapter<QuickpollChoice, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: QuickpollChoice) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_percentage, "${item.percentage.scale(1, 4)}%")
        holder.setText(R.id.tv_voteCount, "${item.count.addComma()}${context.getString(R.string.label_people)}")
        val pb = holder.getView<UIProgressBar>(R.id.progress)


        if (item.isMax) {
            holder.setTextColor(R.id.tv_percentage, context.resources.getColor(R.color.colorTheme))
            pb.setProgressColor(context.resources.getColor(R.color.colorTheme))
        } else {
            holder.setTextColor(R.id.tv_percentage, context.resources.getColor(R.color.color50Theme))
            pb.setProgressColor(context.resources.getColor(R.color.color50Theme))
        }

        // The bar receives the percentage truncated to an integer, so 66.7 becomes 66.
        pb.setProgress(item.percentage.toInt(), false);

        //isMyChoice
        holder.setGone(R.id.iv_check, !item.is_my_choice)

        // The expand button exists only in quiz mode. There the user's own choice starts expanded
        // with a minus icon and the other choices start collapsed with a plus icon. In quickpoll
        // mode the description is always hidden.
        holder.setGone(R.id.tv_expand, !isQuiz)
        if (isQuiz) {
            holder.setText(R.id.tv_description, item.description)
            if (item.is_my_choice) {
                holder.setImageResource(R.id.tv_expand, R.drawable.ic_minus_left_aligned)
                holder.setGone(R.id.tv_description, false)
            } else {
                holder.setImageResource(R.id.tv_expand, R.drawable.ic_plus_left_aligned)
                holder.setGone(R.id.tv_description, true)
            }
        } else {
            holder.setGone(R.id.tv_description, true)
        }

        val tvDescription = holder.getView<TextView>(R.id.tv_description)
        val tvExpand = holder.getView<ImageView>(R.id.tv_expand)
        // The toggle reads the description's current visibility rather than stored state, so it
        // collapses an expanded row and expands a collapsed one. A rebind resets the row from
        // is_my_choice.
        tvExpand.setOnClickListener {
            val isExpanded = tvDescription.visibility == View.VISIBLE
            if (isExpanded) {
                holder.setImageResource(R.id.tv_expand, R.drawable.ic_plus_left_aligned)
            } else {
                holder.setImageResource(R.id.tv_expand, R.drawable.ic_minus_left_aligned)
            }
            holder.setGone(R.id.tv_description, isExpanded)
        }

    }
}
