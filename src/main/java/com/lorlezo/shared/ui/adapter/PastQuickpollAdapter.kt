/*
 * Shows closed quickpolls in a list with two row layouts, chosen by each item's type. Past poll
 * rows show the period, title, vote count, category and an eligibility hashtag. The suggestion
 * banner row has nothing bound to it.
 */
package com.lorlezo.shared.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.util.parseUTC

class PastQuickpollAdapter(data: MutableList<Quickpoll>) :
    BaseMultiItemQuickAdapter<Quickpoll, BaseViewHolder>(data) {

    companion object {
        private const val TYPE_PAST_EVENT = 0
        private const val TYPE_SUGGEST_QUICKPOLL = 1
    }

    /**
     * The item type reported by each Quickpoll selects one of these two layouts.
     */
    init {
        addItemType(TYPE_PAST_EVENT, R.layout.item_past_quickpoll)
        addItemType(TYPE_SUGGEST_QUICKPOLL, R.layout.item_suggest_closed_quickpoll_banner)
    }

    override fun convert(helper: BaseViewHolder, item: Quickpoll) {
        when (helper.itemViewType) {
            TYPE_PAST_EVENT -> {
                helper.setText(R.id.tv_deadline,
                    parseUTC(item.start_time, "yyyy.MM.dd") + " - " + parseUTC(item.end_time, "yyyy.MM.dd")
                )
                helper.setText(R.id.tv_title, item.title)
                helper.setText(R.id.tv_voteCount, addComma(item.vote_count).toString())
                helper.setText(R.id.tv_category, item.category_name)
                // The gender suffix stays empty unless gender is MALE or FEMALE.
                var s = ""
                if (item.gender == "MALE")
                    s = ", "  + context.getString(R.string.label_gender_male)
                else if (item.gender == "FEMALE")
                    s = ", " + context.getString(R.string.label_gender_female)

                // The tag is blank only when the age range covers 14..99 and gender is ALL.
                // Otherwise, 20..30 with MALE gives "#20-30", then the years-old label, then ", "
                // and the male label. 14..99 with FEMALE still prints the full "#14-99" range.
                if (item.age_min <= 14 && item.age_max >= 99 && item.gender == "ALL")
                    helper.setText(R.id.tv_qualification, "")
                else
                    helper.setText(
                        R.id.tv_qualification,
                        "#" + item.age_min.toString() + "-" + item.age_max.toString() + context.getString(R.string.label_years_old) + s
                    )
            }
            TYPE_SUGGEST_QUICKPOLL -> {
            }
        }
    }
}
