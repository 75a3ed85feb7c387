/*
 * A bottom popup where the user types a new password twice. Each edit of the first field scores it
 * against five rules as a bitmask, which drives the per-rule indicator rows, a success hint and
 * the update button. The confirm field is compared with the first field on every edit of either
 * one. The button is enabled only when all five bits are set and both texts match. onCreate wires
 * views and listeners, doAfterShow clears both fields and hides the rule rows, and a click on
 * update hands the password to the listener set through setOnUpdatePasswordListener.
 */
package com.lorlezo.shared.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lorlezo.shared.R
import com.lorlezo.shared.util.hasDigital
import com.lorlezo.shared.util.hasLowercase
import com.lorlezo.shared.util.hasUppercase
import com.lorlezo.shared.util.isStandardLength
import com.lorlezo.shared.util.limitConsecutiveCharacter
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.shared.widget.SecurityEditText
import com.lxj.xpopup.core.BottomPopupView

class UpdatePasswordPopup(context: Context) : BottomPopupView(context) {

    /**
     * Index i of this list must line up with bit i of verifyPassword's result, because the
     * password watcher colours row i from that bit.
     */
    private val verifyViews = mutableListOf<TextView>()
    private lateinit var tvPassword: SecurityEditText
    private lateinit var tvConfirmPassword: SecurityEditText
    /**
     * Stays null until setOnUpdatePasswordListener is called, and in that case a click on update
     * does nothing.
     */
    private var listener: OnUpdatePasswordListener? = null

    public override fun onCreate() {
        super.onCreate()
        tvPassword = findViewById(R.id.set_password)
        tvPassword.setHintText(R.string.label_new_password_placeholder)

        tvConfirmPassword = findViewById(R.id.set_confirm_password)
        tvConfirmPassword.setHintText(R.string.confirm_password_placeholder)

        val btnUpdate = findViewById<TextView>(R.id.btn_update)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvLength = findViewById<TextView>(R.id.tv_condition_length)
        val tvUppercase = findViewById<TextView>(R.id.tv_condition_uc)
        val tvLowercase = findViewById<TextView>(R.id.tv_condition_lc)
        val tvNumber = findViewById<TextView>(R.id.tv_condition_number)
        val tvRepeat = findViewById<TextView>(R.id.tv_condition_repeat)
        // Shown only while every rule passes, in place of the rule rows.
        val tvCorret = findViewById<View>(R.id.tv_correct_hint)

        // Order matches the bit order returned by verifyPassword
        verifyViews.addAll(listOf(tvLength, tvNumber, tvLowercase, tvUppercase, tvRepeat))

        tvPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val confirmText = tvConfirmPassword.getText()
                val verifyResult = verifyPassword(text)

                // The mismatch error appears only once the confirm field has text, so typing in
                // the first field alone never flags it.
                if (confirmText.isNotEmpty() && confirmText != text) {
                    tvConfirmPassword.setError(context.getString(R.string.error_field_confirm_password))
                } else {
                    tvConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                }

                if (verifyResult == 0b11111) {
                    // Even with every rule passing, the button also requires the confirm text to
                    // match.
                    btnUpdate.isEnabled = confirmText == text
                    tvCorret.isVisible = true
                    hideCheckInputViews()
                } else {
                    btnUpdate.isEnabled = false
                    tvCorret.isVisible = false
                    // For example, a result of 0b00110 turns the number and lowercase rows green
                    // and the length, uppercase and repeat rows red.
                    verifyViews.forEachIndexed { index, textView ->
                        setInputPasswordUiState(textView, verifyResult and 1.shl(index) != 0)
                    }
                }
            }

        })

        tvConfirmPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Unlike the password watcher, this one flags a mismatch even when the confirm text
            // becomes empty while the password is not.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val passwordText = tvPassword.getText()

                btnUpdate.isEnabled =
                    (passwordText == text && verifyPassword(passwordText) == 0b11111)

                if (text != passwordText) {
                    tvConfirmPassword.setError(context.getString(R.string.error_field_confirm_password))
                } else {
                    tvConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                }
            }

        })

        tvPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val passwordText = tvPassword.getText()

            // An empty password on focus loss shows an error and hides the rule rows, which would
            // otherwise keep showing results for text that was deleted.
            if (!hasFocus && passwordText.isEmpty()) {
                tvPassword.setError(context.getString(R.string.error_field_input_password))
                hideCheckInputViews()
            } else {
                tvPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
            }
        }

        tvConfirmPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val confirmPasswordText = tvConfirmPassword.getText()
            val passwordText = tvPassword.getText()

            // Leaving the confirm field empty is flagged only if a password has been typed, so
            // tabbing through an untouched form shows no confirm error.
            if (!hasFocus && confirmPasswordText.isEmpty()) {
                if (passwordText.isNotEmpty()) {
                    tvConfirmPassword.setError(context.getString(R.string.error_field_input_confirm_password))
                }
            } else {
                tvConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, true)
            }
        }

        // Sends the first field's text. No check is repeated here, so the button's enabled state
        // is the only gate.
        btnUpdate.setOnClickListener {
            val password = tvPassword.getText()
            listener?.updatePassword(password)
        }

        ivClose.setOnClickListener { dismiss() }
    }

    public override fun getImplLayoutId() = R.layout.layout_update_password

    /**
     * Runs after each show, so a reopened popup starts with empty fields and no rule rows.
     */
    public override fun doAfterShow() {
        super.doAfterShow()
        tvPassword.reset()
        tvConfirmPassword.reset()
        hideCheckInputViews()
    }

    /**
     * Hides all five rule rows, whatever their current pass or fail state.
     */
    private fun hideCheckInputViews() {
        verifyViews.forEach { it.visibility = GONE }
    }

    /**
     * Makes the row visible and sets a green tick or a red cross style, using the colour and
     * drawable that match the result.
     */
    private fun setInputPasswordUiState(textView: TextView, correct: Boolean) {
        textView.isVisible = true

        if (correct) {
            textView.setTextColor(resources.getColor(R.color.validCharColor))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_valid), null, null, null
            )
        } else {
            textView.setTextColor(resources.getColor(R.color.colorRed))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_invalid), null, null, null
            )
        }
    }

    /**
     * Computes x to the power exp by recursion down to exp 0. exp must be zero or more, and
     * verifyPassword only passes 0 to 4, which gives 1 to 16.
     */
    private fun pow(x: Int, exp: Int): Int {
        if (exp == 0) {
            return 1
        }
        return x * pow(x, exp - 1)
    }

    // Returns a bitmask where bit i is set when rule i is satisfied
    private fun verifyPassword(password: String): Int {
        val isCorrectLength = password.isStandardLength(8)
        val containDigital = password.hasDigital()
        val hasLowercase = password.hasLowercase()
        val hasUppercase = password.hasUppercase()
        val isPassLimitConsecutiveCharacter = password.limitConsecutiveCharacter()
        // The array order fixes the bit positions: length 0, digit 1, lowercase 2, uppercase 3,
        // repeat limit 4.
        val results = arrayOf(
            isCorrectLength,
            containDigital,
            hasLowercase,
            hasUppercase,
            isPassLimitConsecutiveCharacter
        )
        // Sums 2^i for each passing rule. For example, [true, false, true, true, true] gives
        // 1+4+8+16 = 29 = 0b11101, and all five passing gives 31 = 0b11111.
        var result = 0
        for (i in results.indices) {
            if (results[i]) {
                result += pow(2, i)
            }
        }
        return result
    }

    fun setOnUpdatePasswordListener(listener: OnUpdatePasswordListener) {
        this.listener = listener
    }

    interface OnUpdatePasswordListener {
        fun updatePassword(password: String)
    }
}
