/*
 * Gives an edit text the same outline and error-message drawing as MaterialConstraintLayout.
 * onSizeChanged sizes the outline to one line of the edit text's own font plus twice the top
 * padding. setError wraps the message with an alignment taken from gravity and text direction,
 * then setFlag enters ERROR. correctPaddings reserves one error line per wrapped line below the
 * input. onDraw picks the stroke color from mViewFlags, draws the message in the bottom padding
 * and the outline, then lets the text draw over them.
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
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lorlezo.shared.R

class MaterialEditText : AppCompatEditText {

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
    private var bottomTextRightOffset = 0
    private var bottomTextLeftOffset = 0
    private var errorTextTopOffset = 0
    private var errorTextBottomOffset = 0
    var textPaint: TextPaint
    /**
     * Null until setError succeeds; its line count sets how much bottom padding ERROR reserves.
     */
    var textLayout: StaticLayout? = null
    var gd: GradientDrawable
    var radiusArr : FloatArray
    /**
     * Outline height and corner radius, set in onSizeChanged and 0 before the first size change.
     */
    var radius = 0f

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

    /**
     * ERROR reserves one line height per error line: 2 lines of 30 px, offsets 10 and 10, top
     * padding 8 give a bottom padding of 8 + 60 + 20 = 88; with no layout one line is assumed.
     */
    private fun correctPaddings() {
        if (mViewFlags == Style.ERROR.nativeInt) {
            val fontMetrics = textPaint.fontMetrics
            val real_line_count = textLayout?.lineCount ?: 1
            var textHeight = (fontMetrics.descent - fontMetrics.ascent) * real_line_count
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop + textHeight.toInt() + errorTextTopOffset + errorTextBottomOffset)
        } else {
            super.setPadding(paddingLeft, paddingTop, paddingRight, paddingTop)
        }
    }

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

    /**
     * 是否为从右往左的文字语言
     */
    private fun isRTL() : Boolean {
        return resources.configuration.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * left and right follow horizontal scrolling, so the outline stays in view while the text
     * scrolls.
     */
    override fun onDraw(canvas: Canvas) {
        val left = scrollX
        val right = scrollX + width
        val bottom = scrollY + height - paddingBottom
        var realStrokeColor = normalStrokeColor
        if (mViewFlags == Style.FOCUS.nativeInt) {
            realStrokeColor = focusStrokeColor
        } else if (mViewFlags == Style.ERROR.nativeInt) {
            realStrokeColor = errorStrokeColor
            var ts = textLayout
            if (ts != null) {
                canvas.save()
                if (isRTL()) {
                    canvas.translate((right - ts.width).toFloat(), (bottom + paddingTop + errorTextTopOffset - 5 ).toFloat())
                } else {
                    canvas.translate((left + bottomTextLeftOffset).toFloat(), (bottom + paddingTop + errorTextTopOffset - 5).toFloat())
                }
                ts.draw(canvas)
                canvas.restore()
            }
        }
        gd.setStroke(strokeWidth, realStrokeColor)
        // The outline is radius tall, not the view height, so the error text below it stays
        // outside the stroke.
        gd.setBounds(left, 0, right, radius.toInt())
        gd.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the edit text's own paint, not textPaint: top padding 12 and a 40 px font box give
        // a 64 px outline with 64 px corners and a square bottom-left.
        val fontMetrics = paint.getFontMetrics()
        val viewRadius = paddingTop + paddingTop + fontMetrics.bottom - fontMetrics.top
        radius = viewRadius
        radiusArr[0] = radius
        radiusArr[1] = radiusArr[0]
        radiusArr[2] = radiusArr[0]
        radiusArr[3] = radiusArr[0]
        radiusArr[4] = radiusArr[0]
        radiusArr[5] = radiusArr[0]
        radiusArr[6] = 0f //左下角保持直角
        radiusArr[7] = 0f //左下角保持直角
        gd.cornerRadii = radiusArr
    }

    /**
     * Does not call super, so TextView's own error display is replaced by text drawn in the
     * padding; wrap width and failure handling follow the layout version.
     */
    override fun setError(error: CharSequence) {
        try {
            // RTL or gravity holding END gives ALIGN_OPPOSITE; otherwise only gravity holding the
            // full relative START value gives ALIGN_NORMAL, so plain LEFT falls to ALIGN_CENTER.
            val alignment = if ((getGravity() and Gravity.END) != Gravity.END && !isRTL()) {
                if ((getGravity() and Gravity.START) == Gravity.START)
                    Layout.Alignment.ALIGN_NORMAL
                else
                    Layout.Alignment.ALIGN_CENTER
            } else {
                Layout.Alignment.ALIGN_OPPOSITE
            }
            textLayout = StaticLayout(
                error, textPaint, width - bottomTextLeftOffset - bottomTextRightOffset - paddingLeft - paddingRight,
                alignment, 1f, 0f, true)
            setFlag(Style.ERROR, false)
        } catch (ex: Exception) {
        }
    }

    /**
     * errorKeep true leaves an ERROR state, compared against MaterialLinearLayout's ERROR value,
     * in place; any other call stores the state and recomputes paddings.
     */
    fun setFlag(flag: Style, errorKeep: Boolean) {
        if (mViewFlags == MaterialLinearLayout.Style.ERROR.nativeInt && errorKeep) return
        mViewFlags = flag.nativeInt
        correctPaddings()
    }
}
