/*
 * Passes every change of scroll position to one listener, after NestedScrollView has handled it.
 * The listener is set through setOnXScrollChangeListener, and setting null stops the reports.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that reports every scroll change to its OnXScrollChangeListener.
 */
class XNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * As a fun interface, it lets Kotlin callers pass a lambda as the listener.
     */
    fun interface OnXScrollChangeListener {
        fun onScrollChange(v: XNestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    private var onXScrollChangeListener: OnXScrollChangeListener? = null

    fun setOnXScrollChangeListener(listener: OnXScrollChangeListener?) {
        onXScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onXScrollChangeListener?.onScrollChange(this, l, t, oldl, oldt)
    }
}
