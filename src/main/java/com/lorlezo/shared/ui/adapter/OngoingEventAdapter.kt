/*
 * Binds ongoing event cards. The banner is loaded with Glide, and the event period is shown as two
 * formatted dates. Up to two eligibility labels, built from the age range and gender, fill tv_age
 * and tv_gender. Clicks on the participate button and on the card are registered for the
 * item-child click listener.
 */
package com.lorlezo.shared.ui.adapter

import android.content.Context
import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.util.parseUTC

class OngoingEventAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<OngoingEvent>) :
    BaseQuickAdapter<OngoingEvent, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.tv_participate, R.id.cardBox)
    }

    /**
     * Returns zero to two labels, with the age label first and the gender label second.
     */
    private fun getQualification(context: Context, age_min: Int?, age_max: Int?, gender: String?): MutableList<String> {
        val qualifications = mutableListOf<String>()

        // The age label appears only when both bounds exist and at least one is narrower than
        // 14..99. So 14..99 adds nothing, while 20..30 adds "20-30" followed by the years-old
        // label.
        if (age_min != null && age_max != null && (age_min > 14 || age_max < 99)) {
            if (age_min == age_max)
                qualifications.add(age_min.toString() + context.getString(R.string.label_years_old))
            else if (age_min < 50)
                qualifications.add(age_min.toString() + "-" + age_max.toString() + context.getString(R.string.label_years_old))
            else
                qualifications.add(context.getString(R.string.label_years_old_over, age_min.toString()))
        }
        if (gender != null) {
            if (gender == "MALE")
                qualifications.add(context.getString(R.string.label_gender_male))
            else if (gender == "FEMALE")
                qualifications.add(context.getString(R.string.label_gender_female))
        }
        return qualifications
    }

    override fun convert(helper: BaseViewHolder, item: OngoingEvent) {
        Glide.with(context).load(item.banner_image).into(helper.getView<ImageView>(R.id.iv_thumbnail))
        helper.setText(
            R.id.tv_deadline,
            parseUTC(item.event_period_from, "yyyy.MM.dd") + " - " + parseUTC(item.event_period_to, "yyyy.MM.dd")
        )
        helper.setText(R.id.tv_title, item.title)
        val qualifications = getQualification(context, item.age_min, item.age_max, item.gender)
        // Labels fill the views by position, so an event with only a gender label shows it in
        // tv_age and hides tv_gender.
        if (qualifications.isEmpty()) {
            helper.setVisible(R.id.tv_age, false)
            helper.setVisible(R.id.tv_gender, false)
        } else if (qualifications.size == 1) {
            helper.setText(R.id.tv_age, qualifications[0])
            helper.setVisible(R.id.tv_age, true)
            helper.setVisible(R.id.tv_gender, false)
        } else {
            helper.setText(R.id.tv_age, qualifications[0])
            helper.setText(R.id.tv_gender, qualifications[1])
            helper.setVisible(R.id.tv_age, true)
            helper.setVisible(R.id.tv_gender, true)
        }
    }
}
