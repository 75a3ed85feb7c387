/*
 * Shows a bottom sheet with a title, subtitle, icon and one button. The caller stores the content
 * with setContent before showing the popup. onCreate looks up the views and wires the button, and
 * doAfterShow copies the stored values into those views each time the popup appears. A button tap
 * runs the optional listener, then dismisses the popup.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lorlezo.shared.R
import com.lxj.xpopup.core.BottomPopupView

class PromptPopup(context: Context): BottomPopupView(context) {

    private lateinit var btnOK: TextView
    private var listener: OnClickButtonListener? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvSubTitle: TextView
    private lateinit var icon: ImageView
    private var title = ""
    private var subTitle = ""
    private var btnText = ""
    /**
     * Stays -1 until setContent supplies a drawable id.
     */
    private var resId = -1

    /**
     * Values are applied here, not in setContent, because the views are looked up only in
     * onCreate, so earlier access would hit uninitialised lateinit fields.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        tvTitle.text = title
        tvSubTitle.text = subTitle
        btnOK.text = btnText
        icon.setImageResource(resId)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_prompt
    }

    override fun onCreate() {
        super.onCreate()
        btnOK = findViewById(R.id.btn_ok)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_subtitle)
        icon = findViewById(R.id.icon)

        // The listener runs before dismiss; with no listener set, the tap only dismisses.
        btnOK.setOnClickListener {
            listener?.event()
            dismiss()
        }
    }

    interface OnClickButtonListener{
        fun event()
    }

    fun setContent(title: String, subTitle: String, btnText: String, resId: Int){
        this.title = title
        this.subTitle = subTitle
        this.btnText = btnText
        this.resId = resId
    }

    fun setOnClickButtonListener(listener: OnClickButtonListener){
        this.listener = listener
    }
}
