/*
 * A bottom popup with a fixed notice layout whose OK button only dismisses it.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.widget.TextView
import com.lorlezo.shared.R
import com.lxj.xpopup.core.BottomPopupView

class NoticePopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_point_not_enough
    }

    override fun onCreate() {
        super.onCreate()
        // The layout must provide a TextView with id btn_ok.
        val btnOk = findViewById<TextView>(R.id.btn_ok)
        btnOk.setOnClickListener { v -> dismiss() }
    }
}
