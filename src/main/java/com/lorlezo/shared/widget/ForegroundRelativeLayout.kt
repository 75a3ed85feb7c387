package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.RelativeLayout

class ForegroundRelativeLayout : RelativeLayout {

    private var mForeground: Drawable? = null

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * onDraw runs before the children are drawn, so the drawable ends up beneath them. It uses
     * whatever bounds it already has, because none are set here.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mForeground != null) {
            mForeground?.let { mForeground?.draw(canvas) }
        }
    }

    fun setForegroundColor(foreground: Drawable) {
        // invalidate schedules a redraw so the new drawable appears.
        mForeground = foreground
        invalidate()
    }
}
