/*
 * Draws a View in place of a range of text. getSize measures and lays out the view, makes the line
 * metrics taller when the view is taller than the text, and returns the view's width as the span
 * width. draw shifts the canvas so the view sits centred between the line's top and bottom, then
 * draws it there.
 */
package com.lorlezo.shared.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.View

/**
 * Draws a view (such as a label) in place of the spanned text, centred on the line.
 */
class MarkerViewSpan(private val view: View) : ReplacementSpan() {

    private fun measureView() {
        // The view is measured only on first use or after it requests layout, with no size limit,
        // so it takes the size it wants.
        if (view.width == 0 || view.isLayoutRequested) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        measureView()
        if (fm != null) {
            // The line grows to fit a marker taller than the text.
            val textHeight = fm.descent - fm.ascent
            if (view.measuredHeight > textHeight) {
                // The extra height is split, with the odd pixel going below: text 20px tall and a
                // 25px view move the ascent up by 2 and the descent down by 3.
                val extra = view.measuredHeight - textHeight
                fm.ascent -= extra / 2
                fm.descent += extra - extra / 2
                fm.top = fm.ascent
                fm.bottom = fm.descent
            }
        }
        return view.measuredWidth
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        measureView()
        canvas.save()
        // save and restore undo the translation, so text drawn after the span is not shifted.
        canvas.translate(x, top + (bottom - top - view.measuredHeight) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
