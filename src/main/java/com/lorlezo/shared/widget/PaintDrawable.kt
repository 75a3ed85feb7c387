/*
 * Base Drawable holding one anti-aliased fill Paint for subclasses to draw with. Alpha, color and
 * color-filter calls all go to that paint, and the opacity is always reported as translucent.
 */
package com.lorlezo.shared.widget

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

abstract class PaintDrawable : Drawable() {
    var mPaint: Paint

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    fun setColor(color: Int) {
        mPaint.color = color
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mPaint.colorFilter = cf
    }

    init {
        mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        mPaint.color = 0x555556
    }
}
