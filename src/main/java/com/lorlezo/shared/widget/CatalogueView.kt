/*
 * Shows one row of icon, title, remark, arrow and divider, inflated into this layout. The
 * attribute constructor reads every attribute into fields before initView inflates the children
 * and applies them, while the one-argument constructor applies the field defaults instead. After
 * that, the setters write straight to the child views that initView looked up.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.lorlezo.shared.R

class CatalogueView : LinearLayout {
    private var icon: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvRemark: TextView? = null
    private var arrowIcon: ImageView? = null
    private var underline: View? = null

    /**
     * A value of -1 means no resource, and initView then hides the matching image.
     */
    private var iconId = -1
    private var arrowIconId = -1
    /**
     * A value of -1 leaves the title in the layout's own colour, which is what happens with the
     * one-argument constructor.
     */
    private var textColor = -1
    private var title: String? = null
    private var remark: String? = null
    private var hiddenUnderline = false
    private var hiddenArrowIcon = false

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The array is recycled in the finally block, even when reading an attribute or inflating
        // the layout throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CatalogueView, 0, 0)
        try {
            iconId = typedArray.getResourceId(R.styleable.CatalogueView_icon, -1)
            title = typedArray.getString(R.styleable.CatalogueView_text)
            textColor = typedArray.getColor(
                R.styleable.CatalogueView_textColor,
                resources.getColor(R.color.colorTextDark))
            remark = typedArray.getString(R.styleable.CatalogueView_remark)
            // The fallback is ic_arrow_right, so unlike the icon, the arrow has an image when XML
            // sets none.
            arrowIconId =
                typedArray.getResourceId(R.styleable.CatalogueView_arrowIcon, R.drawable.ic_arrow_right)
            hiddenUnderline = typedArray.getBoolean(R.styleable.CatalogueView_hiddenUnderline, false)
            hiddenArrowIcon = typedArray.getBoolean(R.styleable.CatalogueView_hiddenArrowIcon, false)
            super.setOrientation(VERTICAL)
            // This call must come after all the reads, because initView applies these fields once
            // and does not read them again.
            initView(context)
        } finally {
            typedArray.recycle()
        }
    }

    fun getRemark(): String {
        // A null remark is returned as an empty string.
        return remark ?: ""
    }

    fun initView(context: Context?) {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this makes the inflated children direct content of this layout.
        // findViewById below returns null for any id the layout lacks, and each later use guards
        // against that.
        layoutInflater.inflate(R.layout.view_clause, this)
        icon = findViewById(R.id.iv_icon)
        mTvTitle = findViewById(R.id.tv_title)
        mTvRemark = findViewById(R.id.tv_remark)
        arrowIcon = findViewById(R.id.iv_arrowIcon)
        underline = findViewById(R.id.underline)
        // set data
        if (iconId == -1) {
            if (icon != null) {
                icon?.setVisibility(GONE)
            }
        } else {
            if (icon != null) {
                icon?.setImageResource(iconId)
            }
        }
        if (title != null) {
            if (mTvTitle != null) {
                mTvTitle?.setText(title)
            }
        }
        if (textColor != -1) {
            if (mTvTitle != null) {
                mTvTitle?.setTextColor(textColor)
            }
        }
        if (remark != null) {
            if (mTvRemark != null) {
                mTvRemark?.setText(remark)
            }
        }
        if (arrowIconId == -1) {
            if (arrowIcon != null) {
                arrowIcon?.setVisibility(GONE)
            }
        } else {
            if (arrowIcon != null) {
                arrowIcon?.setImageResource(arrowIconId)
            }
        }
        if (underline != null) {
            underline?.setVisibility(if (hiddenUnderline) GONE else VISIBLE)
        }
        // This runs after the arrowIconId branch, so hiddenArrowIcon alone decides the arrow's
        // final visibility.
        if (arrowIcon != null) {
            arrowIcon?.setVisibility(if (hiddenArrowIcon) GONE else VISIBLE)
        }
    }

    /**
     * Passing true shows the arrow and passing false hides it.
     */
    fun setArrowGone(visible: Boolean) {
        if (arrowIcon != null) {
            arrowIcon?.setVisibility(if (visible) VISIBLE else GONE)
        }
    }

    fun setArrowImageResource(@DrawableRes resId: Int) {
        if (arrowIcon != null) {
            arrowIcon?.setImageResource(resId)
        }
    }

    fun setIconResource(@DrawableRes iconId: Int) {
        this.iconId = iconId
        if (icon != null) {
            // This undoes the GONE that initView sets when no icon attribute was given.
            icon?.setVisibility(VISIBLE)
        }
        if (icon != null) {
            icon?.setImageResource(iconId)
        }
    }

    /**
     * The color argument is a colour resource id resolved through resources, not a packed colour
     * value. It is applied on every call, so leaving it out resets the remark to colorSoftGrey.
     */
    fun setRemark(
        remark: String,
        color: Int = R.color.colorSoftGrey
    ) {
        this.remark = remark
        if (mTvRemark != null) {
            mTvRemark?.text = remark
        }
        if (mTvRemark != null) {
            mTvRemark?.setTextColor(resources.getColor(color))
        }
    }

    fun setRemarkTextSize(size: Float) {
        mTvRemark?.textSize = size
    }

    fun setTitle(title: String) {
        this.title = title
        if (mTvTitle != null) {
            mTvTitle?.text = title
        }
    }

    fun setUnderLineVisible(visible: Boolean) {
        if (underline != null) {
            underline?.setVisibility(if (visible) VISIBLE else GONE)
        }
    }

    fun setTitle(textId: Int) {
        // The string resource is resolved first, so an unknown id throws before the title field
        // changes.
        title = resources.getString(textId)
        if (mTvTitle != null) {
            mTvTitle?.text = title
        }
    }
}
