/*
 * Shows a bottom sheet asking for a mobile number, checked by isMobile against Config.mobileRegex.
 * Each show clears the field and hides the error text. A text watcher recolours the button as the
 * input becomes valid or invalid. Leaving the field, or tapping the button, with an invalid number
 * shows the error. A tap with a valid number passes the trimmed number to the listener and leaves
 * the popup open.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.util.isMobile
import com.lxj.xpopup.core.BottomPopupView

class ReauthPopup(context: Context): BottomPopupView(context) {

    private lateinit var etMobile: EditText
    private var listener: OnReauthListener? = null
    private lateinit var tvErrorMessage: TextView

    override fun doAfterShow() {
        super.doAfterShow()
        etMobile.setText("")
        tvErrorMessage.visibility = View.GONE
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_reauth
    }

    override fun onCreate() {
        super.onCreate()
        etMobile = findViewById(R.id.et_mobile)
        val btnOK: TextView = findViewById(R.id.btn_ok)
        val container = findViewById<View>(R.id.container)
        tvErrorMessage = findViewById(R.id.tv_error_message)

        // Clears focus from whichever child holds it, so tapping outside the field fires the focus
        // listener below and can reveal the error.
        container.setOnClickListener {
            focusedChild?.clearFocus()
        }

        etMobile.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Tests the raw text, untrimmed, unlike the focus and click checks below.
            override fun afterTextChanged(s: Editable?) {
                // This also fires for the setText("") in doAfterShow, so each show puts focus back
                // in the field and recolours the button.
                if (!etMobile.hasFocus()){
                    etMobile.requestFocus()
                }

                // A valid number hides the error, but an invalid one leaves its visibility
                // unchanged; only losing focus or tapping the button makes it appear.
                if (isMobile(s.toString(), Config.mobileRegex)){
                    btnOK.setBackgroundColor(context.resources.getColor(R.color.colorTheme))
                    tvErrorMessage.visibility = View.GONE
                }else{
                    btnOK.setBackgroundColor(context.resources.getColor(R.color.colorInactiveButton))
                }
            }
        })

        etMobile.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus){
                if (!isMobile(etMobile.text.toString().trim(), Config.mobileRegex)){
                    tvErrorMessage.visibility = View.VISIBLE
                }
            }
        }

        // The popup is not dismissed here, so closing it after reauth is up to the listener.
        btnOK.setOnClickListener {
            if (isMobile(etMobile.text.toString().trim(), Config.mobileRegex)){
                listener?.reauth(etMobile.text.toString().trim())
            }else{
                tvErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    fun setOnReauthListener(listener: OnReauthListener){
        this.listener = listener
    }

    interface OnReauthListener{
        fun reauth(mobile: String)
    }
}
