/*
 * Shows a centered popup where the user types a new username or, when disabled, sees the current
 * name read-only under a different subtitle. onCreate binds the views and wires the listeners. The
 * enabled flag and username set by the caller are applied in doAfterShow on each showing. The
 * apply button starts grey and unclickable, becomes active once the field has text, and hands the
 * trimmed name to the listener only when invalidUsername returns false.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.aries.ui.view.radius.RadiusTextView
import com.lorlezo.shared.R
import com.lorlezo.shared.util.invalidUsername
import com.lorlezo.shared.widget.MaterialEditText
import com.lxj.xpopup.core.CenterPopupView

class UpdateUserNamePopup(context: Context) : CenterPopupView(context) {
    /**
     * Read only in doAfterShow, so setEnabled and setUsername take effect at the next showing.
     */
    private var enabled = true
    private var username = ""

    private lateinit var etUsername: MaterialEditText
    private lateinit var tvUsername: RadiusTextView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvApply: TextView

    /**
     * If this is unset, a valid apply only restyles the field.
     */
    private var listener: OnUpdateUsernameListener? = null

    interface OnUpdateUsernameListener {
        fun updateUsername(username: String)
    }

    fun setOnUpdateUsernameListener(listener: OnUpdateUsernameListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_update_username
    }

    override fun doAfterShow() {
        super.doAfterShow()

        if (enabled) {
            etUsername.visibility = View.VISIBLE
            tvUsername.visibility = View.GONE
            tvSubtitle.text = context.getString(R.string.username_update_subtitle)
        } else {
            etUsername.visibility = View.GONE
            tvUsername.visibility = View.VISIBLE
            tvUsername.hint = username
            tvSubtitle.text = context.getString(R.string.username_message_before_14days)
        }
        // Apply is reset on every showing. In read-only mode the field is hidden, so the button
        // stays unclickable.
        tvApply.setTextColor(context.resources.getColor(R.color.colorTextDisable))
        tvApply.isClickable = false
    }

    override fun dismiss() {
        super.dismiss()
        // setText("") fires afterTextChanged with empty text, which greys apply again, so the next
        // showing starts clean.
        etUsername.setText("")
    }

    override fun onCreate() {
        super.onCreate()

        etUsername = findViewById(R.id.et_username)
        tvUsername = findViewById(R.id.tv_username)
        tvSubtitle = findViewById(R.id.tv_subtitle)
        tvApply = findViewById(R.id.tv_apply)

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)

        tvCancel.setOnClickListener { dismiss() }

        tvApply.setOnClickListener {
            // Trimmed before the check, so "  bob " is validated and sent as "bob".
            val username = etUsername.text.toString().trim()
            if (username.invalidUsername()) {
                etUsername.error = context.getString(R.string.error_field_username_format)
            } else {
                etUsername.setFlag(MaterialEditText.Style.FOCUS, false)
                listener?.updateUsername(username)
            }
        }

        etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val username = s.toString()

                // Emptiness is tested on untrimmed text, so spaces alone activate apply. The click
                // handler then trims and rejects the result.
                if (username.isNotEmpty()) {
                    tvApply.setTextColor(context.resources.getColor(R.color.colorTheme))
                    tvApply.isClickable = true
                } else {
                    tvApply.setTextColor(context.resources.getColor(R.color.colorTextDisable))
                    tvApply.isClickable = false
                }

                // Restores the FOCUS style as soon as the typed text becomes valid, for example
                // after an error was shown.
                if (!username.invalidUsername()) {
                    etUsername.setFlag(MaterialEditText.Style.FOCUS, false)
                }
            }
        })

        etUsername.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                etUsername.setFlag(MaterialEditText.Style.FOCUS, false)
            } else {
                etUsername.setFlag(MaterialEditText.Style.NORMAL, false)
            }
        }
    }

    /**
     * Overrides View.setEnabled but only stores the flag, without calling super, so the view's own
     * enabled state is untouched.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setUsername(username: String) {
        this.username = username
    }
}
