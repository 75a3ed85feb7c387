/*
 * Draws an outlined background behind a LinearLayout's children. The outline's stroke color
 * depends on a NORMAL, FOCUS or ERROR state, and in ERROR a wrapped message is painted below it.
 * setError builds a StaticLayout from the message and then switches the state through setFlag.
 * setFlag calls correctPaddings, which enlarges or resets the bottom padding so the children stay
 * above the message area. dispatchDraw reads the state and that padding on every frame to place
 * the text and shorten the background. Styling comes from the MaterialEditText attributes, which
 * init reads once.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorlezo.shared.R

class MaterialLinearLayout : LinearLayout {
    private var normalStrokeColor = 0
    private var focusStrokeColor = 0
    private var errorStrokeColor = 0
    private var errorTextColor = 0
    private var errorTextSize = 0
    private var bottomTextLeftOffset = 0
    private var bottomTextRightOffset = 0
    private var errorTextTopOffset = 0
    private var errorTextBottomOffset = 0
    private var strokeWidth = 0

    /**
     * Built by setError for the current message and null until then; in ERROR with no layout, the
     * background still shrinks but no text is drawn.
     */
    var textLayout: StaticLayout? = null
    var textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var gd: GradientDrawable = GradientDrawable()
    /**
     * Corner radii for gd in GradientDrawable order, as x,y pairs for top-left, top-right,
     * bottom-right and bottom-left; the array is rewritten on every draw.
     */
    var radiusArr: FloatArray = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    /**
     * Holds the nativeInt of the current Style, so the initial 0 means NORMAL until setFlag
     * changes it.
     */
    private var mViewFlags: Int = 0

    private fun init(context: Context, attrs: AttributeSet?) {
        // A missing dimension defaults to 0 and a missing color to opaque black; the array is
        // recycled once all reads are done.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialEditText)
        strokeWidth =
            a.getDimensionPixelSize(R.styleable.MaterialEditText_strokeWidth, 0)

        normalStrokeColor = a.getColor(R.styleable.MaterialEditText_normalStrokeColor, 0xff000000.toInt())
        focusStrokeColor = a.getColor(R.styleable.MaterialEditText_focusStrokeColor, 0xff000000.toInt())
        errorStrokeColor = a.getColor(R.styleable.MaterialEditText_errorStrokeColor, 0xff000000.toInt())

        errorTextColor = a.getColor(R.styleable.MaterialEditText_errorTextColor, 0xff000000.toInt())
        errorTextSize =
            a.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextSize, 0)
        bottomTextLeftOffset =
            a.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextLeftOffset, 0)
        bottomTextRightOffset =
            a.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextRightOffset, 0)
        errorTextTopOffset =
            a.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextTopOffset, 0)
        errorTextBottomOffset = a.getDimensionPixelSize(R.styleable.MaterialEditText_errorTextBottomOffset, 0)
        a.recycle()

        // The paint is set up here because setError, correctPaddings and dispatchDraw all measure
        // the message with it.
        textPaint.textSize = errorTextSize.toFloat()
        textPaint.color = errorTextColor
    }

    private fun isRTL(): Boolean {
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    //Для вывода сообщения об ошибке
    override fun dispatchDraw(canvas: Canvas) {
        val scrollX = scrollX
        val scrollY = scrollY
        val leftX = scrollX
        val rightX = scrollX + width
        val bottomY = scrollY + height - paddingBottom
        // Moves the error text 5 px higher than its computed slot.
        val deleteFlag = 5f
        val bottomTextHeight: Float
        val strokeColor: Int
        val deleteBottomTextHeight: Float
        if (mViewFlags == Style.FOCUS.nativeInt) {
            strokeColor = focusStrokeColor
            bottomTextHeight = 0F
            deleteBottomTextHeight = 0f
        } else if (mViewFlags == Style.ERROR.nativeInt) {
            strokeColor = errorStrokeColor
            if (textLayout != null) {
                // correctPaddings set paddingBottom to textHeight + paddingTop + both offsets, so
                // bottomY + paddingTop + errorTextTopOffset works out to height - textHeight -
                // errorTextBottomOffset. The text therefore starts errorTextTopOffset below the
                // background's bottom edge.
                canvas.save()
                if (isRTL()) {
                    // In RTL the layout's right edge meets the view's right edge, and
                    // bottomTextRightOffset is not applied on this side.
                    canvas.translate(
                        (rightX - textLayout!!.width).toFloat(),
                        (bottomY.toFloat() + paddingTop + errorTextTopOffset - deleteFlag)
                    )
                } else {
                    canvas.translate(
                        (leftX + bottomTextLeftOffset).toFloat(),
                        bottomY.toFloat() + paddingTop + errorTextTopOffset - deleteFlag
                    )
                }
                textLayout!!.draw(canvas)
                canvas.restore()
            }
            // The message area is cut off the background. For example, height 100, a 20 px text
            // line and offsets 4 and 6 give backgroundBottomY 100 - 20 - 10 = 70.
            val fontMetrics = textPaint.fontMetrics
            bottomTextHeight = fontMetrics.descent - fontMetrics.ascent
            deleteBottomTextHeight = (errorTextTopOffset + errorTextBottomOffset).toFloat()
        } else {
            bottomTextHeight = 0F
            strokeColor = normalStrokeColor
            deleteBottomTextHeight = 0f
        }
        val backgroundBottomY = height - bottomTextHeight - deleteBottomTextHeight
        // The top-left, top-right and bottom-right corners get a radius equal to the background
        // height, while the bottom-left corner stays square.
        radiusArr[0] = backgroundBottomY
        radiusArr[1] = backgroundBottomY
        radiusArr[2] = backgroundBottomY
        radiusArr[3] = backgroundBottomY
        radiusArr[4] = backgroundBottomY
        radiusArr[5] = backgroundBottomY
        radiusArr[6] = 0f
        radiusArr[7] = 0f
        //прорисовка подложки
        gd.cornerRadii = radiusArr
        // Bounds and stroke are reset on each frame because the height and the state can change
        // between draws.
        gd.setBounds(0, 0, width, backgroundBottomY.toInt())
        gd.setStroke(strokeWidth, strokeColor)
        gd.draw(canvas)
        // Children are drawn after the background and the error text, so they paint over both.
        super.dispatchDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The wrap width is the view width minus both bottom-text offsets and the horizontal padding,
     * read at call time, so a later resize does not rewrap the message. If building the layout
     * throws, the exception is swallowed and the state stays as it was.
     */
    fun setError(error: CharSequence) {
        try {
            val alignment = Layout.Alignment.ALIGN_NORMAL
            this.textLayout = StaticLayout(
                error,
                this.textPaint,
                width - bottomTextLeftOffset - bottomTextRightOffset - paddingLeft - paddingRight,
                alignment,
                1.0f,
                0.0f,
                true
            )
            // errorKeep is false, so ERROR is entered whatever the current state is.
            setFlag(Style.ERROR, false)
        } catch (ignored: Exception) {
        }
    }

    /**
     * With errorKeep true an existing ERROR is kept, so setFlag(FOCUS, true) while an error shows
     * changes nothing. Otherwise the state is replaced and the paddings are recomputed, even when
     * the style is unchanged.
     */
    fun setFlag(flag: Style, errorKeep: Boolean) {
        if ((mViewFlags == Style.ERROR.nativeInt) && errorKeep) {
            return
        }
        mViewFlags = flag.nativeInt
        correctPaddings()
    }

    private fun correctPaddings() {
        val oldPaddingBottom = paddingBottom
        val oldPaddingTop = paddingTop
        val oldPaddingLeft = paddingStart
        val oldPaddingRight = paddingEnd

        // Outside ERROR the bottom padding mirrors the top padding (top 8 gives bottom 8), which
        // replaces any bottom padding set earlier.
        if (mViewFlags != Style.ERROR.nativeInt) {
            super.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingTop
            )
        } else {
            // In ERROR the bottom padding holds one text line plus both error offsets on top of
            // the mirrored top padding. For example, top 8, text 20 and offsets 4 and 6 give 38.
            val fontMetrics = textPaint.fontMetrics
            val textHeight = (fontMetrics.descent - fontMetrics.ascent).toInt()
            super.setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                textHeight + paddingTop + errorTextTopOffset + errorTextBottomOffset
            )
        }

        val newPaddingBottom = paddingBottom != oldPaddingBottom
        val newPaddingTop = paddingTop != oldPaddingTop
        val newPaddingLeft = paddingStart != oldPaddingLeft
        val newPaddingRight = paddingRight != oldPaddingRight
        // Only redraw explicitly when the paddings stayed the same
        if (!(newPaddingBottom || newPaddingTop || newPaddingLeft || newPaddingRight)) {
            invalidate()
        }
    }

    /**
     * mViewFlags stores and compares these nativeInt values.
     */
    enum class Style(val nativeInt: Int) {
        NORMAL(0), FOCUS(1), ERROR(2)
    }

    /**
     * Without attributes init is skipped, so colors, sizes and offsets stay 0 and textPaint keeps
     * its default size.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

}
