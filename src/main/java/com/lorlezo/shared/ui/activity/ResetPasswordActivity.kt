/*
 * Lets the user choose a new password using the token passed in the launching Intent. Each edit to
 * either password field sends both current values to ResetPasswordViewModel. Three flows come
 * back: whether the update button is enabled, a bitmask of satisfied password conditions, and a
 * code for the confirm field's state. Tapping update checks the password again on the screen and
 * calls reset. reset collects the view model's result flow, shows loading while it runs, and on
 * success returns RESULT_OK, posts a ResetPasswordEvent and finishes.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.ResetPasswordEvent
import com.lorlezo.shared.databinding.ActivityResetPasswordBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.isValidPassword
import com.lorlezo.shared.viewmodel.ResetPasswordViewModel
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * reset is open, so a subclass can change how the request is sent and how its result is handled.
 */
open class ResetPasswordActivity :
    BaseActivity<ActivityResetPasswordBinding>(),
    View.OnClickListener {
    private val viewmodel by viewModels<ResetPasswordViewModel>()
    override fun getPageName() = "reset_password"

    /**
     * Stays empty when the Intent has no "accessToken" extra, and is still passed to reset in that
     * case.
     */
    private var token = String()

    override fun getBinding() = ActivityResetPasswordBinding.inflate(layoutInflater)

    override fun initEvent() {
        // Clicks on the toolbar's children also reach onClick. onClick only handles btn_update, so
        // those clicks do nothing there.
        bind.navigationToolbar.setOnChildClickListener(this@ResetPasswordActivity)
        bind.btnUpdate.setOnClickListener(this@ResetPasswordActivity)
    }

    override fun initImmersionBar() {
        // The status bar is tinted with the theme colour, and the content is laid out to fit the
        // system windows.
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.colorTheme)
            init()
        }
    }

    /**
     * Makes one condition row visible, styled green with the valid icon when met, or red with the
     * invalid icon when not.
     */
    private fun setInputPasswordUiState(textView: TextView, isMatched: Boolean) {
        textView.visibility = View.VISIBLE
        if (isMatched) {
            textView.setTextColor(resources.getColor(R.color.validCharColor))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_valid),
                null,
                null,
                null
            )
        } else {
            textView.setTextColor(resources.getColor(R.color.colorRed))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_password_invalid),
                null,
                null,
                null
            )
        }
    }

    /**
     * Hides rows without removing their last style, so they show their old state if made visible
     * again.
     */
    private fun hideCheckInputViews(views: List<TextView>) {
        views.forEach {
            it.visibility = View.GONE
        }
    }

    override fun initView() {
        token = intent.getStringExtra("accessToken") ?: ""

        bind.setPassword.setHintText(R.string.label_new_password_placeholder)
        bind.setConfirmPassword.setHintText(R.string.confirm_password_placeholder)

        val conditionLength = findViewById<TextView>(R.id.tv_condition_length)
        val conditionUpperCase = findViewById<TextView>(R.id.tv_condition_uc)
        val conditionLowerCase = findViewById<TextView>(R.id.tv_condition_lc)
        val conditionNumber = findViewById<TextView>(R.id.tv_condition_number)
        val conditionRepeat = findViewById<TextView>(R.id.tv_condition_repeat)
        val tvCorrectHint = findViewById<TextView>(R.id.tv_correct_hint)

        // The order sets the bits: index 0 is length, 1 number, 2 lowercase, 3 uppercase, 4
        // repeat.
        val verifyViews = listOf(
            conditionLength,
            conditionNumber,
            conditionLowerCase,
            conditionUpperCase,
            conditionRepeat
        )

        // Collecting under CREATED keeps the UI bound to the view model's flows from creation
        // until the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewmodel.buttonState.collect {
                    bind.btnUpdate.isEnabled = it
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewmodel.inputPasswordEvent.collect {
                    // Each bit marks one satisfied condition, in the order of verifyViews
                    if (it == 0b11111) {
                        // All five bits set means every condition is met, so the separate rows are
                        // replaced by the single success hint.
                        hideCheckInputViews(verifyViews)
                        tvCorrectHint.visibility = View.VISIBLE
                    } else {
                        tvCorrectHint.visibility = View.GONE
                        verifyViews.forEachIndexed { index, textView ->
                            val isMatch = ((1 shl index) and it) != 0
                            setInputPasswordUiState(textView, isMatch)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewmodel.inputConfirmPasswordEvent.collect {
                    // Codes 0 and 1 both return the confirm field to its normal style, and 2 shows
                    // the mismatch error. Any other value leaves the field unchanged.
                    when (it) {
                        0, 1 -> {
                            bind.setConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                        }
                        2 -> {
                            bind.setConfirmPassword.setError(getString(R.string.error_field_confirm_password))
                        }
                    }
                }
            }
        }

        // Leaving the field while it is empty shows the required error and hides the condition
        // rows. Gaining focus, or leaving with text, clears the error style.
        bind.setPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val text = bind.setPassword.getText()

            if (!hasFocus && text.isEmpty()) {
                bind.setPassword.setError(getString(R.string.error_field_input_password))
                hideCheckInputViews(verifyViews)
            } else {
                bind.setPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
            }
        }
        bind.setConfirmPassword.getView().setOnFocusChangeListener { _, hasFocus ->
            val text = bind.setConfirmPassword.getText()
            if (!hasFocus && text.isEmpty()) {
                bind.setConfirmPassword.setError(getString(R.string.error_field_input_confirm_password))
            } else {
                bind.setConfirmPassword.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
            }
        }

        // Each edit sends the new password with the current confirm text, so the view model can
        // recompute the conditions and the button state together.
        bind.setPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val confirmText = bind.setConfirmPassword.getText()
                viewmodel.verifyPassword(text, confirmText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Edits here call verifyConfirmPassword instead, still with both values, so a match is
        // checked from either side.
        bind.setConfirmPassword.getView().addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = bind.setPassword.getText()
                val confirmText = s.toString()
                viewmodel.verifyConfirmPassword(text, confirmText)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_update -> {
                trackEvent("label_confirm")

                val password = bind.setPassword.getText()
                val confirmPassword = bind.setConfirmPassword.getText()

                // Checked again here, apart from the button's enabled state. If the check fails,
                // the tap is silently ignored.
                if (password.isValidPassword() && password == confirmPassword) {
                    reset(token, password)
                }
            }
        }
    }

    open fun reset(token: String, password: String) {
        // Each tap gets a new flow from the view model and starts its own collector for it.
        val flow = viewmodel.reset(token, password)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Success<*> -> {
                            hideLoading()
                            // The result carries no extras, so the caller only learns that the
                            // reset succeeded.
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            // Posted before finish so that listeners on ChannelScope hear of the
                            // reset even after this screen closes.
                            ChannelScope.post(ResetPasswordEvent())
                            finish()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // 401000 and 401011 close the screen, and 403022 calls forceUpdate.
                            // Any other code only hides the loading indicator and leaves the form
                            // as it is.
                            when (it.exception.code) {
                                401000, 401011 -> {
                                    finish()
                                }
                                403022 -> {
                                    forceUpdate()
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
