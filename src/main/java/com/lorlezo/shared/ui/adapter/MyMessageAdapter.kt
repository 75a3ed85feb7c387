/*
 * Binds Message rows into a list. Each row's title has HTML-like tags stripped and gets a warning
 * prefix when the message is urgent. The creation time is formatted as a date, and the category
 * code picks a label string. The read flag sets the dot text and whether the layer is shown. A
 * second convert overload handles partial updates with payloads and puts the row into its read
 * appearance without rebinding the rest.
 */
package com.lorlezo.shared.ui.adapter

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.util.parseUTC

class MyMessageAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<Message>) :
    BaseQuickAdapter<Message, BaseViewHolder>(layoutResId, data) {

    // Strips any HTML tags from the text
    private fun removeHTML(html: String): String {
        // The non-greedy match removes each angle-bracket span on its own, so "<b>Hi</b> there"
        // becomes "Hi there" rather than losing everything between the first < and the last >.
        return html.replace("\\<.*?\\>".toRegex(), "")
    }

    override fun convert(helper: BaseViewHolder, item: Message) {
        if (item.is_urgent) {
            helper.setText(R.id.tv_title, "⚠️ " + removeHTML(item.title))
        } else {
            helper.setText(R.id.tv_title, removeHTML(item.title))
        }
        helper.setText(R.id.tv_date, parseUTC(item.created_at, "yyyy.MM.dd"))
        // Category codes other than these five leave tv_category as it already is.
        when (item.category) {
            "ANNOUNCEMENT" -> {
                helper.setText(R.id.tv_category, R.string.label_announcement)
            }
            "EVENT" -> {
                helper.setText(R.id.tv_category, R.string.label_event)
            }
            "POINTS" -> {
                helper.setText(R.id.tv_category, R.string.label_points)
            }
            "SURVEY" -> {
                helper.setText(R.id.tv_category, R.string.label_survey)
            }
            "OTHERS" -> {
                helper.setText(R.id.tv_category, R.string.label_others)
            }
            else -> {}
        }
        if (item.is_read) {
            helper.setText(R.id.dot, "")
        } else {
            helper.setText(R.id.dot, " ")
        }
        // The layer is gone for unread messages and shown for read ones.
        helper.setGone(R.id.layer, !item.is_read)

    }

    /**
     * Runs when the row is notified with a payload. It sets the same dot and layer state as the
     * is_read branch of the full bind and leaves the title, date and category untouched.
     */
    override fun convert(holder: BaseViewHolder, item: Message, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setText(R.id.dot, "")
        holder.setGone(R.id.layer, false)
    }
}
