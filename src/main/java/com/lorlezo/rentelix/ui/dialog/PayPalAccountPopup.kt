/*
 * Shows a bottom sheet where the user enters a PayPal account and hands it to a listener. Each
 * edit recolours the confirm button and keeps focus on the field. Losing focus validates the text
 * and sets an error on the field. Confirm passes on only trimmed text that passes isEmail, and
 * dismiss empties the field.
 */
package com.lorlezo.rentelix.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.widget.MaterialEditText
import com.lorlezo.rentelix.R
import com.lxj.xpopup.core.BottomPopupView

class PayPalAccountPopup(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until setOnRegisterPayPalListener is called, and until then confirm does nothing.
     */
    private var listener: OnRegisterPayPalListener? = null
    private lateinit var etAccount: MaterialEditText

    interface OnRegisterPayPalListener {
        /**
         * 点击确认且输入的账号为有效邮箱时回调
         * @param account 输入的账号
         */
        fun registerPayPal(account: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_paypal_account
    }

    override fun onCreate() {
        super.onCreate()
        val btnClose = findViewById<ImageView>(R.id.btn_close)
        val container = findViewById<View>(R.id.container)
        etAccount = findViewById(R.id.et_account)
        val btnConfirm = findViewById<TextView>(R.id.btn_confirm)

        // This watcher checks the untrimmed text, while confirm trims it, so the colour can differ
        // from what confirm accepts when spaces surround the address.
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                setButtonBackground(btnConfirm, text.isEmail())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        container.setOnClickListener { focusedChild?.clearFocus() }

        // Focus loss is where errors appear: an empty field gets the "input" message, and text
        // failing isEmail gets the "invalid" message.
        etAccount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                etAccount.setFlag(MaterialEditText.Style.NORMAL, false)
            } else {
                val account = etAccount.text.toString().trim()
                if (account.isEmpty()) {
                    etAccount.error = context.getString(R.string.field_input_paypal_account)
                } else if (!account.isEmail()) {
                    etAccount.error = context.getString(R.string.field_paypal_account_invalid)
                }
            }
        }

        // After any text change the field takes focus if it lacks it, so the next loss of focus
        // runs validation.
        etAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!etAccount.hasFocus()) {
                    etAccount.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        btnClose.setOnClickListener { dismiss() }

        btnConfirm.setOnClickListener {
            // Clearing focus first triggers the focus listener, so the error is shown before the
            // check below.
            focusedChild?.clearFocus()
            val accountText = etAccount.text.toString().trim()

            if (accountText.isEmail()) {
                listener?.registerPayPal(accountText)
            }
        }
    }

    private fun setButtonBackground(view: View, status: Boolean) {
        val colorId = if (status) R.color.primary else R.color.disabled
        view.setBackgroundColor(context.resources.getColor(colorId))
    }

    override fun dismiss() {
        super.dismiss()
        // The catch covers dismiss running before onCreate has assigned the lateinit etAccount.
        try {
            etAccount.setText("")
        } catch (e: Exception) {
        }
    }

    /**
     * 设置监听器
     */
    fun setOnRegisterPayPalListener(listener: OnRegisterPayPalListener) {
        this.listener = listener
    }
}
