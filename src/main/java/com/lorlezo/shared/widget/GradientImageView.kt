/*
 * An image view that paints an optional drawable over its own image, filling the whole view. The
 * drawable is set through setForegroundColor.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class GradientImageView : androidx.appcompat.widget.AppCompatImageView {
    private var mDrawable: Drawable? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * super draws the image first, so the drawable is painted over it, across the whole view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mDrawable != null) {
            // The bounds are reset on every draw, so the overlay follows any change in size.
            mDrawable?.setBounds(0, 0, width, height)
            mDrawable?.let { mDrawable?.draw(canvas) }
        }
    }

    fun setForegroundColor(foreground: Drawable) {
        // This replaces any earlier drawable, and invalidate requests a redraw so the new one
        // shows.
        mDrawable = foreground
        invalidate()
    }
}
