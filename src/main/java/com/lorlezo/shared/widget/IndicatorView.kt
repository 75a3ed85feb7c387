/*
 * Draws one dot per real page of a ViewPager2 and colours the dot of the selected page.
 * setupWithViewPager stores the page count, resets the selection to the first dot and registers a
 * page callback. That callback maps each pager position to a dot index and redraws. onMeasure
 * sizes the row from the count, radius and spacing, and onDraw centres that row inside the
 * padding.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.lorlezo.shared.R

/**
 * A row of dots, one per page, with the current page's dot in the theme colour.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Radius and spacing are given in dp and turned into pixels with the screen density: at
     * density 2 they are a 6px radius and a 16px gap.
     */
    private val radius = 3f * resources.displayMetrics.density
    private val spacing = 8f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorTheme)
    private val normalColor = ContextCompat.getColor(context, R.color.colorSoftGrey)
    private var count = 0
    private var current = 0

    /**
     * Follows the pager's pages. A looping pager holds one extra page at each end, so page 1 is
     * the first of the count real pages.
     */
    fun setupWithViewPager(viewPager: ViewPager2, count: Int) {
        this.count = count
        current = 0
        requestLayout()
        invalidate()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no dots there is nothing to select, and floorMod by a zero count would
                // throw.
                if (this@IndicatorView.count <= 0) return
                val itemCount = viewPager.adapter?.itemCount ?: this@IndicatorView.count
                // The adapter's extra pages are split evenly between the two ends: 5 items for 3
                // dots gives offset 1. With no adapter, or with fewer items than dots, the offset
                // is 0.
                val offset = (itemCount - this@IndicatorView.count).coerceAtLeast(0) / 2
                // floorMod wraps the end copies onto real dots: with offset 1 and 3 dots, position
                // 0 gives dot 2 and position 4 gives dot 0.
                current = Math.floorMod(position - offset, this@IndicatorView.count)
                invalidate()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is count dots plus count-1 gaps. For example, 3 dots of radius 6 with 16px
        // gaps give 36 + 32 = 68px before padding; resolveSize then fits that to the parent's
        // spec.
        val width = if (count > 0) (count * 2 * radius + (count - 1) * spacing).toInt() else 0
        val height = (2 * radius).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        // The first centre is the left edge of the centred row plus one radius. If the view is
        // narrower than the row, this start falls left of the padding.
        var cx = paddingLeft + (width - paddingLeft - paddingRight - total) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            // Only the dot at the index set by the page callback gets the theme colour.
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(cx, cy, radius, paint)
            cx += 2 * radius + spacing
        }
    }
}
