/*
 * Draws the text normally, then draws a circle of the configured colour and radius at the start of
 * the first line. init reads colour, radius and style from attributes and builds the paint once,
 * and onDraw only positions the circle.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet

import com.lorlezo.shared.R

class DotTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(
    context, attrs, defStyleAttr
) {
    private var dotColor = 0
    private var dotRadius = 0
    private var dotStyle = 0
    private val dotPaint: Paint
    private val textRect: Rect
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 参数判断
        if (TextUtils.isEmpty(text)) {
            return
        }
        val textLayout = layout
        // 文本框左边坐标
        val paddingLeft = textLayout.getPrimaryHorizontal(0)
        // 文本大小
        val mPaint = paint
        mPaint.getTextBounds(text.toString(), 0, text.length, textRect)

        // 画小圆点
        val fontMetrics = mPaint.fontMetrics
        // The centre sits one radius to the right of the first character's horizontal offset, and
        // half a font height plus one pixel below the top padding. For example, a font top of -20,
        // a bottom of 5 and a top padding of 8 put the centre at y = 21.5.
        canvas.drawCircle(
            paddingLeft + dotRadius.toFloat(),
            totalPaddingTop + (fontMetrics.bottom - fontMetrics.top) / 2 + 1,
            dotRadius.toFloat(),
            dotPaint
        )
    }

    /**
     * 通过attr.xml设置属性：圆点颜色、半径
     */
    init {
        // attr.xml
        if (attrs != null) {
            // Without attributes, the colour stays 0, which is fully transparent, and the radius
            // stays 0.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotTextView)
            dotColor = typedArray.getColor(R.styleable.DotTextView_dotColor, Color.BLACK)
            dotRadius = typedArray.getDimensionPixelSize(R.styleable.DotTextView_dotRadius, 0)
            dotStyle = typedArray.getInt(
                R.styleable.DotTextView_dotStyle,
                0
            ) // 0 for fill and 1 for stroke
            typedArray.recycle()
        }

        // paint
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dotPaint.color = dotColor
        // Only a style value of 0 fills the circle; any other value draws an outline.
        if (dotStyle == 0) {
            dotPaint.style = Paint.Style.FILL
        } else {
            dotPaint.style = Paint.Style.STROKE
        }

        // Rect
        textRect = Rect()
    }
}
