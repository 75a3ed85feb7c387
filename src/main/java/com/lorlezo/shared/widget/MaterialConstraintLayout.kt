/*
 * Draws a stroked outline behind the children and, in the error state, an error message under it.
 * mViewFlags holds the state. setError wraps the message into textLayout and switches to ERROR
 * through setFlag. correctPaddings then grows the bottom padding so the message has room.
 * dispatchDraw picks the stroke color, draws the message into that padding and shrinks the outline
 * to the height left above it, before the children draw.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlezo.shared.R

class MaterialConstraintLayout : ConstraintLayout {

    enum class Style(val nativeInt: Int) {
        NORMAL(0),
        FOCUS(1),
        ERROR(2)
    }

    private var mViewFlags = 0
    private var strokeWidth = 0
    private var normalStrokeColor = 0
    private var focusStrokeColor = 0
    private var errorStrokeColor = 0
    private var errorTextColor = 0
    private var errorTextSize = 0

    /**
     * Horizontal insets of the error text: both narrow its wrap width in setError, but only the
     * left one shifts it when drawing left-to-right.
     */
    private var bottomTextRightOffset = 0
    private var bottomTextLeftOffset = 0
    private var errorTextTopOffset = 0
    private var errorTextBottomOffset = 0
    var textPaint: TextPaint

    /**
     * Null until setError succeeds; ERROR set without it still reserves the padding but draws no
     * text.
     */
    var textLayout: StaticLayout? = null

    var gd: GradientDrawable

    /**
     * Eight radii for gd as x/y pairs in the order top-left, top-right, bottom-right, bottom-left.
     */
    var radiusArr : FloatArray

    constructor(context: Context) : super(context) {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        gd = GradientDrawable()
        radiusArr = FloatArray(8)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        gd = GradientDrawable()
        radiusArr = FloatArray(8)
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        gd = GradientDrawable()
        radiusArr = FloatArray(8)
        init(context, attrs)
    }

    private fun correctPaddings() {
        val oldPaddingBottom = paddingBottom
        val oldPaddingTop = paddingTop
        val oldPaddingStart = paddingStart
        val oldPaddingEnd = paddingEnd

        if (mViewFlags == Style.ERROR.nativeInt) {
            val fontMetrics = textPaint.fontMetrics

            val textHeight = (fontMetrics.descent - fontMetrics.ascent).toInt()
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop + textHeight + errorTextTopOffset + errorTextBottomOffset)

        } else {
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop)
        }

        // 内边距未变化时 setPadding 不会重绘，需手动刷新描边颜色
        if ((oldPaddingBottom == paddingBottom) && (oldPaddingTop == paddingTop)
                && (oldPaddingStart == paddingStart) && (oldPaddingEnd == paddingRight)) {
            invalidate()
        }
    }

    /**
     * Uses the MaterialEditText attribute set; missing colors default to black and sizes to 0, and
     * the paint is set up once from them.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText)
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_strokeWidth, 0)
        normalStrokeColor = typedArray.getColor(R.styleable.MaterialEditText_normalStrokeColor, Color.BLACK)
        focusStrokeColor = typedArray.getColor(R.styleable.MaterialEditText_focusStrokeColor, Color.BLACK)
        errorStrokeColor = typedArray.getColor(R.styleable.MaterialEditText_errorStrokeColor, Color.BLACK)

        errorTextColor = typedArray.getColor(R.styleable.MaterialEditText_errorTextColor, Color.BLACK)
        errorTextSize = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextSize, 0)
        bottomTextLeftOffset = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextLeftOffset, 0)
        bottomTextRightOffset = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextRightOffset, 0)
        errorTextTopOffset = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextTopOffset, 0)
        errorTextBottomOffset = typedArray.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextBottomOffset, 0)
        typedArray.recycle()
        textPaint.textSize = errorTextSize.toFloat()
        textPaint.color = errorTextColor
    }

    private fun isRTL() : Boolean {
        return resources.configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * A ViewGroup may skip onDraw, but dispatchDraw always runs; drawing before super lets the
     * children paint over the outline and text.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        var bottomRadius = 0f
        val left = scrollX
        val right = scrollX + width
        val bottom = scrollY + height - paddingBottom
        var realStrokeColor = 0
        if (mViewFlags == Style.FOCUS.nativeInt) {
            realStrokeColor = focusStrokeColor
        } else if (mViewFlags == Style.ERROR.nativeInt) {
            realStrokeColor = errorStrokeColor
            // With the padding from correctPaddings the text top lands at scrollY + height - line
            // - errorTextBottomOffset - 5, e.g. height 120 and the numbers above give 62 + 8 + 10
            // - 5 = 75.
            val ts = textLayout
            if (ts != null) {
                canvas.save()
                // In RTL the text's right edge meets the view's right edge and no right offset is
                // added.
                if (isRTL()) {
                    canvas.translate(
                        (right - ts.width).toFloat(),
                        (bottom + paddingTop + errorTextTopOffset - 5).toFloat()
                    )
                } else {
                    canvas.translate(
                        (left + bottomTextLeftOffset).toFloat(),
                        (bottom + paddingTop + errorTextTopOffset - 5).toFloat()
                    )
                }
                ts.draw(canvas)
                canvas.restore()
            }
            val fontMetrics = textPaint.fontMetrics
            bottomRadius = (fontMetrics.descent - fontMetrics.ascent) + errorTextTopOffset + errorTextBottomOffset
        } else {
            realStrokeColor = normalStrokeColor
        }
        // Outline height, also every rounded corner's radius: height 120 minus the reserved 50
        // gives a 70 px outline with 70 px corners.
        val viewRadius: Float = getHeight() - bottomRadius
        radiusArr[0] = viewRadius
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radiusArr[0]
        radiusArr[3] = radiusArr[0]
        radiusArr[4] = radiusArr[0]
        radiusArr[5] = radiusArr[0]
        radiusArr[6] = 0f // 左下角保持直角
        radiusArr[7] = 0f // 左下角保持直角
        gd.cornerRadii = radiusArr
        gd.setBounds(0, 0, width, viewRadius.toInt())
        gd.setStroke(strokeWidth, realStrokeColor)
        gd.draw(canvas)
        super.dispatchDraw(canvas)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The wrap width is read now, so the message fits the current size and is not rewrapped on
     * later size changes; if building the layout throws, the exception is dropped and the state is
     * unchanged.
     */
    public fun setError(error: CharSequence) {
        try {
            val alignment = Layout.Alignment.ALIGN_NORMAL
            textLayout = StaticLayout(
                error, textPaint, width - bottomTextLeftOffset - bottomTextRightOffset - paddingLeft - paddingRight,
                alignment, 1f, 0f, true
            )
            setFlag(Style.ERROR, false)
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * With errorKeep true an ERROR state, compared against MaterialLinearLayout's ERROR value, is
     * kept; otherwise the state is stored and paddings recomputed, which leads to a redraw.
     */
    public fun setFlag(flag: Style, errorKeep: Boolean) {
        if (mViewFlags == MaterialLinearLayout.Style.ERROR.nativeInt && errorKeep) return
        mViewFlags = flag.nativeInt
        correctPaddings()
    }
}
