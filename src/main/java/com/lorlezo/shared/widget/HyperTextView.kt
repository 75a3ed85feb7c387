/*
 * Shows HTML text, parsed in legacy mode, in a text view. When setHtml gets a callback, each
 * URLSpan the parser made is swapped for a ClickableSpan over the same range and with the same
 * flags, and that span passes the link's url to the callback. Without a callback the URLSpans stay
 * as they are. The movement method is set in both cases, so either kind of span receives taps.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView showing HTML. With a link callback, a tapped link hands its href to the callback
 * instead of opening it; without one, links open as plain URL links.
 */
class HyperTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setHtml(html: String?, onLinkClick: ((String) -> Unit)? = null) {
        val spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(spanned)
        if (onLinkClick != null) {
            // getSpans returns its spans as an array first, so removing and adding spans inside
            // the loop does not change what is iterated.
            for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                val flags = text.getSpanFlags(span)
                text.removeSpan(span)
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The removed URLSpan is kept by this closure, so its url is read when the
                        // tap happens.
                        onLinkClick(span.url)
                    }
                }, start, end, flags)
            }
        }
        setText(text, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, taps would not reach the ClickableSpans or URLSpans.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
