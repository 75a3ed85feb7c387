/*
 * Binds one point-exchange order per list row, turning its status, delivery place, dates, quantity
 * and point total into text and colors. convert writes each view only from the current Order. A
 * branch that matches nothing leaves its view as it was last bound. Taps on the delivery-place
 * text reach the child click listener that the owner sets on this adapter.
 */
package com.lorlezo.shared.ui.adapter

import android.text.Html
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.util.parseUTC

class PointExchangeHistoryAdapter(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<Order>
) :
    BaseQuickAdapter<Order, BaseViewHolder>(layoutResId, data) {

    init {
        // Registers tv_deliveryPlace with the base adapter so that taps on it are reported to this
        // adapter's child click listener.
        addChildClickViewIds(R.id.tv_deliveryPlace)
    }

    override fun convert(holder: BaseViewHolder, item: Order) {

        // The status label is a RadiusTextView, so its background and stroke go through its
        // delegate while its text and text color go through the holder.
        val tvStatus = holder.getView<RadiusTextView>(R.id.tv_status)
        // WAITING and PROCESSING share one orange label and show the estimated delivery date.
        // SUCCESS and FAILURE show the completion date from process_end_at, in green or red. Any
        // other status sets none of these views.
        when (item.status) {
            "WAITING", "PROCESSING" -> {
                holder.setText(R.id.tv_status, context.getString(R.string.my_activities_point_exchange_history_status1))
                holder.setTextColor(R.id.tv_status, context.resources.getColor(R.color.colorOrange))
                tvStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Orange))
                tvStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorOrange))
                // The date line is the localized label, a colon and a space, then the date
                // formatted by parseUTC with the pattern yyyy.MM.dd.
                holder.setText(R.id.tv_estimate_date, context.getString(R.string.my_activities_point_exchange_history_estimated_date) + ": " + item.estimate_delivery_date.parseUTC("yyyy.MM.dd"))
            }
            "SUCCESS" -> {
                holder.setText(R.id.tv_status, context.getString(R.string.my_activities_point_exchange_history_status2))
                holder.setTextColor(R.id.tv_status, context.resources.getColor(R.color.colorGreen))
                tvStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Green))
                tvStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorGreen))
                holder.setText(R.id.tv_estimate_date, context.getString(R.string.my_activities_point_exchange_history_complete_date) + ": " + item.process_end_at?.parseUTC("yyyy.MM.dd"))
            }
            "FAILURE" -> {
                holder.setText(R.id.tv_status, context.getString(R.string.my_activities_point_exchange_history_status3))
                holder.setTextColor(R.id.tv_status, context.resources.getColor(R.color.colorRed))
                tvStatus.delegate.setBackgroundColor(context.resources.getColor(R.color.color10Red))
                tvStatus.delegate.setStrokeColor(context.resources.getColor(R.color.colorRed))
                holder.setText(R.id.tv_estimate_date, context.getString(R.string.my_activities_point_exchange_history_complete_date) + ": " + item.process_end_at?.parseUTC("yyyy.MM.dd"))
            }
        }

        holder.setText(R.id.tv_name, item.item_name)
        val tvPlace = holder.getView<TextView>(R.id.tv_deliveryPlace)
        // Each known delivery_place string picks the text and color for tvPlace, rendered through
        // Html.fromHtml so that markup in the string applies. An unmatched place leaves tvPlace
        // unchanged.
        when (item.delivered_place) {
            "DANA account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                tvPlace.text = Html.fromHtml(context.getString(R.string.delivered_place_after_dana))
            }
            "LinkAja account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                tvPlace.text = Html.fromHtml(context.getString(R.string.delivered_place_after_linkaja))
            }
            "GoPay account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                tvPlace.text = Html.fromHtml(context.getString(R.string.delivered_place_after_gopay))
            }
            "Mobile" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                // Four client names map to fixed strings. Any other name, including null, which
                // becomes an empty string, masks delivery_address. For example, abcdefgh becomes
                // abcde***, while an address of five characters or fewer shows whole because the
                // star count is clamped at zero.
                val province = when (item.client_name ?: "") {
                    "True Money" -> context.getString(R.string.delivered_place_after_truemoney)
                    "iQIYI" -> context.getString(R.string.delivered_place_after_iqiyi)
                    "Tmall" -> context.getString(R.string.delivered_place_after_tmall)
                    "Jingdong" -> context.getString(R.string.delivered_place_after_jingdong)
                    // keep the first five characters and mask the rest
                    else -> item.delivery_address.take(5) + "*".repeat((item.delivery_address.length - 5).coerceAtLeast(0))
                }
                tvPlace.text = Html.fromHtml(province)
            }
            "Alipay Account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                tvPlace.text = Html.fromHtml(context.getString(R.string.delivered_place_after_alipay))
            }
            "My Message" -> {
                // A nonempty delivery_address shows the label underlined in the theme color. An
                // empty address shows the same label plain in the dark text color.
                if (item.delivery_address.isNotEmpty()) {
                    tvPlace.setTextColor(context.resources.getColor(R.color.colorTheme))
                    tvPlace.text = Html.fromHtml("<u>" + context.getString(R.string.label_my_message) + "</u>")
                } else {
                    tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                    tvPlace.text = Html.fromHtml(context.getString(R.string.label_my_message))
                }
            }
            "Bank Account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                // Only the text before the first comma is shown, so abc,def shows abc, and an
                // address with no comma shows whole.
                tvPlace.text = Html.fromHtml(item.delivery_address.split(",")[0])
            }
            "PayPal account" -> {
                tvPlace.setTextColor(context.resources.getColor(R.color.colorTextDark))
                tvPlace.text = Html.fromHtml(context.getString(R.string.paypal_account_title))
            }
        }

        holder.setText(R.id.tv_order_date, item.created_at.parseUTC("yyyy.MM.dd"))

        // Quantities above one use the plural resource, while one and any smaller value use the
        // singular one. Both receive the number as a string argument.
        if (item.quantity > 1) {
            holder.setText(R.id.tv_quantity, context.getString(R.string.point_exchange_quantity_counts, item.quantity.toString()))
        } else {
            holder.setText(R.id.tv_quantity, context.getString(R.string.point_exchange_quantity_count, item.quantity.toString()))
        }

        // The total is quantity times unit_price: 3 × 1500 gives 4500, which addComma then formats
        // before the point label is appended.
        val points = item.quantity * item.unit_price
        holder.setText(R.id.tv_point, "${points.addComma()}${context.getString(R.string.label_point)}")
        // The number label is followed directly by the order id, with no separator.
        holder.setText(R.id.tv_order_number, "${context.getString(R.string.label_number)}${item.id}")
    }
}
