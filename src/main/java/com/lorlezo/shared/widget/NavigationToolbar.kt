/*
 * Builds a toolbar by inflating a layout with back and menu icons, a title and a divider into this
 * LinearLayout, and forwards icon clicks to an OnChildClickListener. The constructors read the
 * optional attributes into fields before calling initView, which applies them to the inflated
 * views, so the fields must be set first. After that the public setters change the views directly
 * and leave those fields alone.
 */
package com.lorlezo.shared.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lorlezo.shared.R

class NavigationToolbar : LinearLayout, View.OnClickListener {
    private var ivBack: ImageView? = null
    private var tvTitle: TextView? = null
    private var ivMenu: ImageView? = null
    private var onChildClickListener: OnChildClickListener? = null
    /**
     * -1 means no drawable attribute was given, in which case initView leaves the layout's own
     * image in place.
     */
    private var backResId: Int = -1
    private var menuResId: Int = -1
    private var title: String? = null
    private var titleTextColor: Int = 0
    private var divider: View? = null

    /**
     * No attributes are read here, so titleTextColor takes the R.color.colorTheme default.
     */
    constructor(context: Context?) : super(context) {
        titleTextColor = resources.getColor(R.color.colorTheme)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The attribute array is recycled in finally, even if a read or the inflation throws.
        val attributes: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.NavigationToolbar, 0, 0
        )
        try {
            backResId = attributes.getResourceId(R.styleable.NavigationToolbar_backResource, -1)
            menuResId = attributes.getResourceId(R.styleable.NavigationToolbar_menuResource, -1)
            title = attributes.getString(R.styleable.NavigationToolbar_title)
            titleTextColor = attributes.getColor(
                R.styleable.NavigationToolbar_titleTextColor,
                resources.getColor(R.color.colorTheme)
            )
            initView(context)
        } finally {
            attributes.recycle()
        }
    }

    fun initView(context: Context?) {
        // Attaching to this inflates the children straight into the toolbar, so rootView is this
        // view and the lookups search its new children.
        val rootView: View = LayoutInflater.from(context).inflate(R.layout.layout_navigation_toolbar, this)
        ivBack = rootView.findViewById(R.id.iv_back)
        tvTitle = rootView.findViewById(R.id.tv_title)
        ivMenu = rootView.findViewById(R.id.iv_menu)
        divider = rootView.findViewById(R.id.divider)

        if (backResId != -1) {
            ivBack?.setImageResource(backResId)
        }
        if (menuResId != -1) {
            ivMenu?.setImageResource(menuResId)
        }
        // A missing or empty title keeps the text that comes from the layout.
        if (!title.isNullOrEmpty()) {
            tvTitle?.text = title
        }
        tvTitle?.setTextColor(titleTextColor)
        ivBack?.setOnClickListener(this)
        ivMenu?.setOnClickListener(this)
    }

    /**
     * Clicks are told apart by view id; any other view, or an unset listener, leads to nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            onChildClickListener?.onBack()
        } else if (v?.id == R.id.iv_menu) {
            onChildClickListener?.onMenu()
        }
    }

    /**
     * Like the other setters, this does nothing if the view was not found in the inflated layout.
     */
    fun setBackImageResource(@DrawableRes resId: Int) {
        ivBack?.setImageResource(resId)
    }

    fun setBackImageVisibility(visibility: Int) {
        ivBack?.visibility = visibility
    }

    fun setMenuImageResource(@DrawableRes resId: Int) {
        ivMenu?.setImageResource(resId)
    }

    fun setOnChildClickListener(onChildClickListener: OnChildClickListener) {
        this.onChildClickListener = onChildClickListener
    }

    fun setTitle(text: String) {
        tvTitle?.text = text
    }

    fun setTitleVisibility(visibility: Int) {
        tvTitle?.visibility = visibility
    }

    /**
     * true hides the divider with GONE, so it takes up no space; false shows it.
     */
    fun switchStatus(normal: Boolean) {
        if (normal) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }
    }

    interface OnChildClickListener {
        fun onBack()
        fun onMenu()
    }
}
