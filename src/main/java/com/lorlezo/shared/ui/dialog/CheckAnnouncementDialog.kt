/*
 * A bottom popup that shows an icon, a title and an optional subtitle inside a layout chosen by
 * the caller, and closes from its OK button. The five-argument constructor stores the values that
 * getImplLayoutId and onCreate later read.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlezo.shared.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * @param layoutId      弹窗布局界面
 * @param resId         弹窗图片
 * @param title         title
 * @param subTitle    sub标题
 */
class CheckAnnouncementDialog : BottomPopupView {
    private lateinit var title: String
    private lateinit var subTitle: String
    private var layoutId = 0
    private var resId = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, layoutId: Int, resId: Int, title: String, subTitle: String) : this(context) {
        this.layoutId = layoutId
        this.resId = resId
        this.title = title
        this.subTitle = subTitle
    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    override fun onCreate() {
        super.onCreate()
        // The given layout must contain tv_title, tv_subtitle, icon and btn_ok, or using these
        // views throws.
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvSubTitle = findViewById<TextView>(R.id.tv_subtitle)
        val ivHeader = findViewById<ImageView>(R.id.icon)
        val btnOk = findViewById<TextView>(R.id.btn_ok)
        btnOk.setOnClickListener { v -> dismiss() }
        ivHeader.setImageResource(resId)
        tvTitle.text = title
        tvSubTitle.text = subTitle
        // An empty subtitle removes its view completely instead of leaving a blank line, so
        // passing an empty string leaves only the icon and the title.
        if (subTitle.isEmpty()) {
            tvSubTitle.visibility = View.GONE
        }
    }
}
