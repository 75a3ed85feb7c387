/*
 * Strokes a path built from the unit and radius attributes. The path has three horizontal
 * segments, each six units long and centred on the offered width, linked by half-oval arcs that
 * alternate right, left and right, plus a short closing segment. onMeasure stores the width that
 * onDraw centres on, and init reads both dimensions and sets up the stroke paint.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.lorlezo.shared.R

class CurveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
) {
    private var paint: Paint = Paint()
    private var unit = 0f
    private var radius = 0f
    private var widthSize = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Here f1 = W/2 - 3u and f2 = f1 + 6u. For example, a width of 300 and a unit of 10 give
        // f1 = 120 and f2 = 180, with rows at y = 10, 40, 70 and 110.
        val f1 =
            (widthSize - 2 * 4 * unit) / 2 + unit
        val f2 = f1 + 2 * 3 * unit
        val path = Path()
        path.moveTo(f1, unit)
        path.lineTo(f2, unit)
        // Passing true for forceMoveTo starts each arc as its own contour rather than joining it
        // to the current point.
        path.arcTo(
            RectF(
                f2 - radius - unit, unit,
                f2 + radius + unit, unit + 3 * unit
            ), 270f, 180f, true
        ) // 270 - 90
        path.moveTo(f2, unit + 3 * unit)
        path.lineTo(f1, unit + 3 * unit)
        path.arcTo(
            RectF(
                f1 - radius - unit, unit + 3 * unit,
                f1 + radius + unit, unit + 3 * 2 * unit
            ), 90f, 180f, true
        ) // 90 - 270
        path.moveTo(f1, unit + 2 * 3 * unit)
        path.lineTo(f2, unit + 2 * 3 * unit)
        path.arcTo(
            RectF(
                f1 + 4 * unit, unit + 2 * 3 * unit,
                f2 + radius + unit, unit + 2 * 5 * unit
            ), 270f, 180f, true
        ) // 270 - 90
        path.moveTo(f1 + 5 * unit + (radius + unit) / 2, unit + 2 * 5 * unit)
        path.lineTo(f1 + 3f * unit, unit + 2 * 5 * unit)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // width
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        // This takes the size offered by the parent spec, not the measured width, and onDraw
        // relies on it having been set first.
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // height
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
    }

    init {
        // Without attributes, unit and radius stay 0, so every coordinate collapses to one point.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurveView)
            unit = typedArray.getDimensionPixelSize(
                R.styleable.CurveView_unit, 0).toFloat()
            radius = typedArray.getDimensionPixelSize(
                R.styleable.CurveView_radius, 0).toFloat()
            typedArray.recycle()
        }
        paint.setAntiAlias(true)
        paint.setDither(true)
        paint.setStyle(Paint.Style.STROKE)
        // The stroke width is 5 raw pixels and is not scaled by unit or density.
        paint.setStrokeWidth(5f)
        paint.setStrokeJoin(Paint.Join.ROUND)
        paint.setStrokeCap(Paint.Cap.ROUND)
        paint.setColor(resources.getColor(R.color.thinTheme))
    }
}
