/*
 * A load-more footer that shows a single centred line of text. The line says it is loading by
 * default, and shows the load-end string after setNoMoreData(true). It goes back to the loading
 * string when the flag is cleared.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorlezo.shared.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The app's load-more footer: one line saying it is loading, or that there is no more data.
 */
class MacaronFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private val title = TextView(context)
    private var noMoreData = false

    init {
        // The padding is 12dp on every side, turned into pixels: 24px at density 2.
        val padding = (12 * resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding, padding, padding)
        title.gravity = Gravity.CENTER
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        title.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
        title.setText(R.string.brvah_loading)
        // The text fills the width and is centred in the footer, so Gravity.CENTER puts the words
        // in the middle.
        addView(title, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
    }

    /**
     * Returns true whether or not the flag changed. The text is set again only when the flag
     * actually flips, so repeated calls with the same value change nothing.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            title.setText(if (noMoreData) R.string.brvah_load_end else R.string.brvah_loading)
        }
        return true
    }
}
