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
     * dispatchDraw runs even for a layout without a background, and after the children are drawn,
     * so the drawable covers them. It takes the layout's whole size.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (mForeground != null) {
            mForeground?.setBounds(0, 0, width, height)
            mForeground?.let { mForeground?.draw(canvas) }
        }
    }

    fun setForegroundColor(foreground: Drawable) {
        // invalidate schedules a redraw so the new drawable appears.
        mForeground = foreground
        invalidate()
    }
}
