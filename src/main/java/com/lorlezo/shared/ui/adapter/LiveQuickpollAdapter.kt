/*
 * Renders quickpolls in two row types: type 0 is a full poll card, and type 1 is a suggestion
 * banner whose author and qualification texts are cleared. Full cards show the image, points,
 * title, date range, vote count, author, a countdown and an eligibility line. They style the vote
 * button by whether the user can still vote. Taps on the vote button and card box reach the
 * child-click listener. A rebind that carries payloads only switches the vote button to its result
 * look.
 */
package com.lorlezo.shared.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import com.aries.ui.view.radius.RadiusTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.widget.TimerTextView

class LiveQuickpollAdapter(data: MutableList<Quickpoll>) :
    BaseMultiItemQuickAdapter<Quickpoll, BaseViewHolder>(data) {

    init {
        // The multi-item adapter takes each Quickpoll's item type to pick a layout: 0 selects the
        // poll card and 1 the suggestion banner.
        addItemType(0, R.layout.item_live_quickpoll)
        addItemType(1, R.layout.item_suggest_live_quickpoll_banner)
        addChildClickViewIds(R.id.tv_vote, R.id.cardBox)
    }

    @SuppressLint("StringFormatInvalid")
    override fun convert(helper: BaseViewHolder, item: Quickpoll) {
        // Gender stays empty unless the poll targets one gender. It is then appended to the age
        // text with a leading comma.
        var gender = ""
        when (helper.itemViewType) {
            0 -> {
                Glide.with(context).load(item.image).into(helper.getView<ImageView>(R.id.iv_thumbnail));
                helper.setText(R.id.tv_point, addComma(item.point) + context.getString(R.string.label_point))
                helper.setText(R.id.tv_title, item.title)
                helper.setText(
                    R.id.tv_deadline,
                    "${item.start_time.parseUTC("yyyy.MM.dd")} - ${item.end_time.parseUTC("yyyy.MM.dd")}"
                )
                helper.setText(R.id.tv_voteCount, addComma(item.vote_count) + "")
                // A null or empty suggested user clears the author line; otherwise the name fills
                // the suggested-user format string.
                if (item.suggested_user.isNullOrEmpty()) {
                    helper.setText(R.id.tv_author, "")
                } else {
                    helper.setText(
                        R.id.tv_author,
                        context.getString(R.string.quickpoll_suggested_user, item.suggested_user)
                    )
                }
                val tvPoint = helper.getView<RadiusTextView>(R.id.tv_point)
                // Today's polls show the label and draw the points text and stroke in the today
                // colour; other polls use the theme colour.
                helper.setGone(R.id.tv_label, !item.is_today)
                if (item.is_today) {
                    tvPoint.setTextColor(context.resources.getColor(R.color.todayQuickpollBackground))
                    tvPoint.delegate.setStrokeColor(context.resources.getColor(R.color.todayQuickpollBackground))
                } else {
                    tvPoint.setTextColor(context.resources.getColor(R.color.colorTheme))
                    tvPoint.delegate.setStrokeColor(context.resources.getColor(R.color.colorTheme))
                }
                val timer = helper.getView<TimerTextView>(R.id.tv_countdown_timer)
                // A null or zero remaining-seconds value hides the countdown. Any other value is
                // passed to the timer as a Long before it starts running.
                if (item.today_end_second != null && item.today_end_second != 0) {
                    timer.visibility = View.VISIBLE
                    timer.setTime(item.today_end_second!!.toLong());
                    timer.beginRun();
                } else {
                    timer.visibility = View.GONE

                }
                val tvVote = helper.getView<RadiusTextView>(R.id.tv_vote)
                // The filled, raised vote style needs both can_vote and not yet answered; every
                // other case shows the flat result button.
                if (item.can_vote and !item.is_answered) {
                    tvVote.setTextColor(context.resources.getColor(R.color.colorWhite))
                    tvVote.delegate.setBackgroundColor(context.resources.getColor(R.color.colorTheme))
                    tvVote.setText(R.string.quickpoll_vote_button)
                    tvVote.elevation = context.dp2px(4f).toFloat()
                } else {
                    tvVote.setTextColor(context.resources.getColor(R.color.colorTheme))
                    tvVote.delegate.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
                    tvVote.setText(R.string.quickpoll_result_button)
                    tvVote.elevation = 0f
                }
                // A poll open from age 14 or lower up to 99 or higher, for all genders, needs no
                // eligibility line, so the text is blanked.
                if (item.age_min <= 14 && item.age_max >= 99 && item.gender == "ALL") {
                    helper.setText(R.id.tv_qualification, "")
                } else {
                    helper.setGone(R.id.tv_qualification, false)
                    if (item.gender == "MALE") {
                        gender = ", " + context.getString(R.string.label_gender_male)
                    } else if (item.gender == "FEMALE") {
                        gender = ", " + context.getString(R.string.label_gender_female)
                    }
                    // Equal bounds print one age. Otherwise a minimum of 70 or more uses the 70s
                    // label whatever the maximum is, and the rest print a range. For example, min
                    // 20, max 29 and gender FEMALE give '20-29' plus the years-old label and ', '
                    // plus the female label inside the qualification format.
                    if (item.age_min == item.age_max) {
                        helper.setText(
                            R.id.tv_qualification,
                            context.getString(
                                R.string.live_quickpoll_qualification,
                                item.age_min.toString() + context.getString(R.string.label_years_old) + gender
                            )
                        )
                    } else if (item.age_min >= 70) {
                        helper.setText(
                            R.id.tv_qualification,
                            context.getString(
                                R.string.live_quickpoll_qualification,
                                context.getString(R.string.suggest_quickpoll_age_70s) + gender
                            )
                        )
                    } else {
                        helper.setText(
                            R.id.tv_qualification,
                            context.getString(
                                R.string.live_quickpoll_qualification,
                                item.age_min.toString() + "-" + item.age_max.toString() + context.getString(R.string.label_years_old) + gender
                            )
                        )
                    }
                }
            }
            1 -> {
                // Banner rows only have their author and eligibility texts cleared; nothing else
                // is bound for type 1.
                helper.setText(R.id.tv_author, "")
                helper.setText(R.id.tv_qualification, "")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Quickpoll, payloads: List<Any>) {
        // Rebinds that carry payloads leave the other views as they are and only restyle the vote
        // button to the flat result look, matching the else branch of the full bind.
        super.convert(holder, item, payloads)

        val tvVote = holder.getView<RadiusTextView>(R.id.tv_vote)
        tvVote.setTextColor(context.resources.getColor(R.color.colorTheme))
        tvVote.delegate.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        tvVote.setText(R.string.quickpoll_result_button)
        tvVote.elevation = 0f
    }
}
