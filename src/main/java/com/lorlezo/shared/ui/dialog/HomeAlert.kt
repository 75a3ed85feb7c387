/*
 * A bottom popup that shows a text message and reports its close and action buttons to a listener,
 * together with a caller-supplied id. setContent stores the text and id, and onCreate binds the
 * views. doAfterShow then copies the stored text in, so setContent must be called before the popup
 * becomes visible.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lorlezo.shared.R
import com.lxj.xpopup.core.BottomPopupView

class HomeAlert(context: Context) : BottomPopupView(context) {
    private var content: String = ""
    private var actionId: String = ""
    private lateinit var tvContent: TextView
    private lateinit var ivClose: ImageView
    private lateinit var btnOk: TextView
    private var listener: OnClickButtonListener? = null

    override fun doAfterShow() {
        super.doAfterShow()
        tvContent.text = content
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_home_alert
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        ivClose = findViewById(R.id.iv_close)
        btnOk = findViewById(R.id.btn_ok)
        ivClose.setOnClickListener {
            // The listener is told before dismiss runs. With no listener set, close still
            // dismisses the popup.
            listener?.clickClose(actionId)
            dismiss()
        }
        // Unlike close, the action button leaves the popup open, so dismissing it is up to the
        // listener.
        btnOk.setOnClickListener {
            listener?.clickAction(actionId)
        }
    }

    fun setContent(content: String, id: String) {
        this.content = content
        this.actionId = id
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener) {
        this.listener = listener
    }

    interface OnClickButtonListener {
        fun clickAction(id: String)
        fun clickClose(id: String)
    }
}
