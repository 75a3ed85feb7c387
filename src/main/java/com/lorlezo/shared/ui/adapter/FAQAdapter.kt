/*
 * Lists FAQ entries grouped under category headers, with answers that fold open and links that
 * route into the app. Headers map a category code to a label. Item rows show the question as HTML
 * and the answer through HyperTextView, whose link callback turns known paths into the home screen
 * plus tab indices before starting a router request. Tapping the question toggles its answer.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.FAQ
import com.lorlezo.shared.widget.HyperTextView
import com.sankuai.waimai.router.core.UriRequest

class FAQAdapter(sectionHeadResId: Int, layoutResId: Int, data: MutableList<FAQ>) :
    BaseSectionQuickAdapter<FAQ, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convertHeader(helper: BaseViewHolder, item: FAQ) {

        // Category codes that are not recognised, or missing, fall back to the others label.
        val id = when (item.category) {
            "POINTS" -> R.string.label_points
            "SURVEY" -> R.string.label_survey
            "ENTERTAINMENT" -> R.string.label_entertainment
            "ACCOUNT" -> R.string.label_account
            "QUICKPOLL" -> R.string.label_quickpoll
            else -> R.string.label_others
        }

        // Only the header at adapter position 0 hides its margin view, so the margin appears above
        // every header except the first.
        helper.setGone(R.id.margin, helper.absoluteAdapterPosition == 0)
        helper.setText(R.id.tv_category, id)
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: FAQ) {
        val tvQuestion= holder.getView<TextView>(R.id.tv_question)
        val tvAnswer = holder.getView<HyperTextView>(R.id.tv_answer)

        holder.setText(R.id.tv_prefix, "Q.")
        // Answers start hidden on every bind, so a recycled row never carries over another entry's
        // expanded state.
        holder.setGone(R.id.tv_answer, true)
        tvQuestion.text = Html.fromHtml(item.title)

        // The lambda receives the clicked link path as it. The bundle collects tab indices that
        // travel as the router's intent extra.
        tvAnswer.setHtml(item.description) {
            val bundle = Bundle()
            // Known in-app links open the matching tab of the home screen; other links are routed as they are
            var path = it
            // For example, '/event/announced' becomes '/home' with primary_fragment 0 and
            // secondary_fragment 2. A path not listed here keeps its value and goes out with an
            // empty bundle.
            when (it) {
                "/entertainment", "/entertainment/event", "/entertainment/announced" -> {
                    bundle.putInt("primary_fragment", 0)
                    path = "/home"
                }
                "/event/announced" -> {
                    bundle.putInt("primary_fragment", 0)
                    bundle.putInt("secondary_fragment", 2)
                    path = "/home"
                }
                "/quickpoll" -> {
                    bundle.putInt("primary_fragment", 1)
                    path = "/home"
                }
                "/survey" -> {
                    bundle.putInt("primary_fragment", 2)
                    path = "/home"
                }
                "/my-activity/point-history" -> {
                    bundle.putInt("primary_fragment", 3)
                    bundle.putInt("secondary_fragment", 0)
                    path = "/home"
                }
                "/my-activity/point-exchange-history" -> {
                    bundle.putInt("primary_fragment", 3)
                    bundle.putInt("secondary_fragment", 1)
                    path = "/home"
                }
                "/my-activity/survey-participation-history" -> {
                    bundle.putInt("primary_fragment", 3)
                    bundle.putInt("secondary_fragment", 2)
                    path = "/home"
                }
                "/exchange" -> {
                    bundle.putInt("primary_fragment", 4)
                    path = "/home"
                }

            }
            UriRequest(context, path)
                .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                .start()
        }
        tvQuestion.setOnClickListener {
            // Hides the answer when it is visible and shows it otherwise, so each tap flips the
            // state.
            holder.setGone(R.id.tv_answer, tvAnswer.visibility == View.VISIBLE)
        }

    }


}
