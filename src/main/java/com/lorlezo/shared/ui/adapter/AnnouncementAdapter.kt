/*
 * Binds winner announcements into list rows: a thumbnail loaded with Glide, the title, the
 * announcement date formatted as "yyyy.MM.dd" through parseUTC, and a row of qualification tags.
 * getQualification turns the item's age bounds and gender into label strings. convert hides the
 * tag area when that list is empty and installs a new TagAdapter on each bind.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.util.parseUTC
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class AnnouncementAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<WinnerAnnouncement>) :
    BaseQuickAdapter<WinnerAnnouncement, BaseViewHolder>(layoutResId, data) {

    /**
     * An age label is added only when both bounds are present and the range is not exactly 14–99.
     * Traced examples: (14, 99) gives no label; (20, 20) gives "20" plus the years-old label; (20,
     * 30) gives "20-30" plus that label; (50, 99) gives the "over" string formatted with "50".
     * Gender adds a label only for exactly "MALE" or "FEMALE". The age label always comes before
     * the gender label.
     */
    private fun getQualification(
        context: Context,
        age_min: Int?,
        age_max: Int?,
        gender: String?
    ): List<String> {
        val list = mutableListOf<String>()

        if (age_min != null && age_max != null) {
            if (age_min > 14 || age_max < 99) {
                if (age_min == age_max) {
                    list.add(age_min.toString() + context.getString(R.string.label_years_old))
                } else {
                    if (age_min < 50) {
                        list.add(age_min.toString() + "-" + age_max.toString() + context.getString(R.string.label_years_old))
                    } else {
                        list.add(
                            context.getString(
                                R.string.label_years_old_over,
                                age_min.toString()
                            )
                        )
                    }
                }
            }
        }


        if (gender != null) {
            if (gender == "MALE") {
                list.add(context.getString(R.string.label_gender_male))
            } else if (gender == "FEMALE") {
                list.add(context.getString(R.string.label_gender_female))
            }

        }
        return list
    }

    override fun convert(helper: BaseViewHolder, item: WinnerAnnouncement) {

        val iv = helper.getView<ImageView>(R.id.iv_thumbnail)
        Glide.with(context).load(item.banner_image).into(iv)

        helper.setText(R.id.tv_title, item.title)

        helper.setText(
            R.id.tv_date,
            parseUTC(item.winner_announcement_date, "yyyy.MM.dd")
        )


        val qualification = getQualification(context, item.age_min, item.age_max, item.gender)
        val flowLayoutView = helper.getView<TagFlowLayout>(R.id.flowLayout)
        // Hides the tag area when neither age nor gender produced a label.
        helper.setGone(R.id.flowLayout, qualification.isEmpty())

        // A fresh adapter per bind keeps a recycled row from showing the previous item's tags.
        // Each tag is inflated with the flow layout as parent but not attached, and must be a
        // TextView or the cast fails.
        flowLayoutView.adapter = object : TagAdapter<String>(qualification) {

            override fun getView(parent: FlowLayout?, position: Int, data: String?): View? {
                val inflater = LayoutInflater.from(context)
                return (inflater.inflate(
                    R.layout.item_qualification_label,
                    flowLayoutView,
                    false
                ) as TextView).apply {
                    this.text = data
                }
            }
        }

    }
}
