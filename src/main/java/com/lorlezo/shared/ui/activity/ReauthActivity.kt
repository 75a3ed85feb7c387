/*
 * Lets the user re-confirm their mobile number and trades it for a re-authorization token. A text
 * watcher validates each edit against Config.mobileRegex and enables or greys out the verify
 * button, while taps on the background or the button re-check the number and show the red error
 * state. A valid tap calls reauth, which collects a ReauthViewModel flow. On success it saves the
 * token and a timestamp in Preference, updates the account service's mobile, returns result 200
 * and closes. sharedReAuth runs the same handling against the view model's sharedReAuth call.
 */
package com.lorlezo.shared.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivityReauthBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.viewmodel.ReauthViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Declared open so a subclass can override reauth, for example to route the tap to sharedReAuth
 * instead.
 */
@AndroidEntryPoint
open class ReauthActivity : Hilt_ReauthActivity<ActivityReauthBinding>(), View.OnClickListener {
    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * such as rotation.
     */
    private val viewmodel :ReauthViewModel by viewModels()

    override fun getPageName(): String {
        return "re-auth"
    }

    override fun getBinding(): ActivityReauthBinding {
        return ActivityReauthBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initEvent() {
        bind.btnVerify.setOnClickListener(this)
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit. Valid input clears the red stroke and hides the error text.
            // Invalid input only disables the button, so an error already shown by a tap stays
            // visible until the number becomes valid.
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                if (s.isMobile(Config.mobileRegex)) { // Validate mobile
                    bind.etMobile.delegate.setStrokeColor(resources.getColor(R.color.colorLightGrey))
                    bind.tvErrorMsg.visibility = View.GONE
                    setUpButton(true)
                } else {
                    setUpButton(false)
                }
            }
        })

        // Tapping outside the field closes the keyboard and flags an invalid or empty number. A
        // valid number leaves the styling unchanged.
        bind.container.setOnClickListener {
            hideSoftInputFromWindow()

            // Validate mobile
            val mobile = bind.etMobile.text.toString().trim()
            if (!mobile.isMobile(Config.mobileRegex)) {
                bind.etMobile.delegate.setStrokeColor(resources.getColor(R.color.colorRed))
                bind.tvErrorMsg.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_verify -> {
                trackEvent("label_verify")
                // Clearing focus first means the field no longer holds input focus before the
                // number is read.
                bind.etMobile.clearFocus()
                val mobile = bind.etMobile.text.toString().trim()
                // The number is re-checked here because the button starts clickable, and the text
                // watcher only runs after the first edit. Without this check, an untouched empty
                // field could reach reauth.
                if (mobile.isMobile(Config.mobileRegex)) {
                    reauth(mobile)
                } else {
                    bind.etMobile.delegate.setStrokeColor(resources.getColor(R.color.colorRed))
                    bind.tvErrorMsg.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onMenu() {
        finish()
    }

    /**
     * Does nothing when no view has focus, because there is no window token to hide the keyboard
     * from.
     */
    private fun hideSoftInputFromWindow() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE)
        currentFocus?.let {
            (inputMethodManager as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Disabling only clears isClickable. The listener set in initEvent stays attached, and the
     * colour change signals the state to the user.
     */
    private fun setUpButton(enable: Boolean) {
        if (enable) {
            bind.btnVerify.isClickable = true
            bind.btnVerify.setBackgroundColor(resources.getColor(R.color.colorTheme))
        } else {
            bind.btnVerify.isClickable = false
            bind.btnVerify.setBackgroundColor(resources.getColor(R.color.colorInactiveButton))
        }
    }

    open fun reauth(mobile: String) {
        val flow = viewmodel.reAuth(mapOf("mobile" to mobile))
        // Collect the result while the activity is at least created
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val exception = handleApiError(it.exception)
                            // Only code 400014 gets a dialog, whose close action does nothing
                            // extra. For any other code, nothing happens here beyond
                            // handleApiError, and the screen stays open for another try.
                            when (exception.code) {
                                400014 -> {
                                    showDialog(R.string.error_field_reauth, R.string.label_close) {
                                    }
                                }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // If the response carries no data, the loading indicator is already
                            // hidden but nothing is saved and the activity stays open.
                            it.data?.apply {
                                Preference.put("x-reauthorization", authorization_token)
                                Preference.put("last_reauth_timestamp", System.currentTimeMillis())
                                ServiceManager.getAccountService().updateMobile(mobile)
                                // The result code is 200 rather than RESULT_OK (-1), so the caller
                                // must compare against 200 to detect success.
                                setResult(200)
                                finish()
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow handling as reauth, but the request goes through the view model's sharedReAuth.
     * This method is not open, so subclasses call it rather than override it.
     */
    fun sharedReAuth(mobile: String) {
        val flow = viewmodel.sharedReAuth(mapOf("mobile" to mobile))
        // Collect the result while the activity is at least created
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val exception = handleApiError(it.exception)
                            when (exception.code) {
                                400014 -> {
                                    showDialog(R.string.error_field_reauth, R.string.label_close) {
                                    }
                                }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.apply {
                                Preference.put("x-reauthorization", authorization_token)
                                Preference.put("last_reauth_timestamp", System.currentTimeMillis())
                                ServiceManager.getAccountService().updateMobile(mobile)
                                setResult(200)
                                finish()
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

}
