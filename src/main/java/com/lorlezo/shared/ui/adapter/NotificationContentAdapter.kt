/*
 * Binds home notifications: the title, an icon chosen from the category code, an unread dot, and
 * how long ago the notification was created as a single relative unit. That age comes from
 * compareHour as a Duration. It is shown in the largest unit whose count stays below that unit's
 * threshold, followed by the ago label. A payload overload clears only the dot on partial updates.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.util.compareHour

import java.time.Duration

class NotificationContentAdapter(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<HomeNotification>
) : BaseQuickAdapter<HomeNotification, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: HomeNotification) {
        helper.setText(R.id.tv_title, item.title)
        // Categories not listed here leave the icon unchanged.
        when (item.category) {
            "NOTICE" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_home_notification_notice)
            "QUICKPOLL" -> helper.setImageResource(
                R.id.iv_icon,
                R.drawable.ic_home_notification_quickpoll
            )
            "SURVEY" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_home_notification_survey)
            "OTHERS" -> helper.setImageResource(R.id.iv_icon, R.drawable.ic_home_notification_others)
            "PROMOTION" -> helper.setImageResource(
                R.id.iv_icon,
                R.drawable.ic_home_notification_promotion
            )
            else -> {
            }
        }
        if (item.is_read) {
            helper.setText(R.id.dot, "")
        } else {
            helper.setText(R.id.dot, " ")
        }
        // Thresholds run from seconds below 60, to minutes below 60, hours below 24 and days below
        // 7, and then whole weeks. For example, 90 minutes fails the first two checks and shows 1
        // hour, because toHours truncates.
        val duration: Duration = compareHour(item.created_at)
        val ago = context.getString(R.string.label_ago)
        if (duration.seconds < 60) {
            helper.setText(R.id.tv_date, duration.seconds.toString() + context.getString(R.string.label_second) + ago)
        } else if (duration.toMinutes() < 60) {
            helper.setText(R.id.tv_date, duration.toMinutes().toString() + context.getString(R.string.label_minute) + ago)
        } else if (duration.toHours() < 24) {
            helper.setText(R.id.tv_date, duration.toHours().toString() + context.getString(R.string.label_hour) + ago)
        } else if (duration.toDays() < 7) {
            helper.setText(R.id.tv_date, duration.toDays().toString() + context.getString(R.string.label_day) + ago)
        } else {
            // Integer division truncates, so 20 days shows as 2 weeks.
            val week: Long = duration.toDays() / 7
            helper.setText(R.id.tv_date, week.toString() + context.getString(R.string.label_week) + ago)
        }
    }

    /**
     * Called for payload updates. It clears only the dot, as the is_read branch does, and keeps
     * the title, icon and date as they were.
     */
    override fun convert(holder: BaseViewHolder, item: HomeNotification, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.dot, "")
    }
}
