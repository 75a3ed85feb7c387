/*
 * Shows each string in the list as HTML in a row, and opens PdfActivity with a link's href when
 * that link is tapped.
 */
package com.lorlezo.rentelix.ui.adapter

import android.content.Intent
import android.text.method.LinkMovementMethod
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.ui.activity.PdfActivity
import org.sufficientlysecure.htmltextview.HtmlTextView

class HistoryAdapter(@LayoutRes private val layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {

        // text3 is reset to a single space on every bind.
        holder.setText(R.id.text3, " ")
        val htmlTextView = holder.getView<HtmlTextView>(R.id.text)

        // The anchor spans only receive taps when LinkMovementMethod is set.
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
        htmlTextView.setHtml(item)
        // The lambda returns true only when href is non-null, marking the tap as handled; a null
        // href starts nothing and returns false.
        htmlTextView.setOnClickATagListener { widget, spannedText, href ->
            if (href != null) {
                val intent = Intent(context, PdfActivity::class.java)
                intent.putExtra("key_url", href)
                context.startActivity(intent)
            }
            href != null
        }

    }

}
