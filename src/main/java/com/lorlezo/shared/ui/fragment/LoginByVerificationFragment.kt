/*
 * Runs a sign-in screen where the user enters a mobile number or email, asks for a one-time code
 * and then submits it. Text watchers on the two inputs feed the LoginViewModel checks, and its
 * buttonStateWithCode flow enables the login button, while the get-code button is toggled directly
 * from the account text. Requests are view-model flows collected on the view lifecycle, and their
 * results pass through handleGetCodeResponse or handleResponse. Those two map each result state
 * and error code to the loading indicator, a dialog, navigation or a subclass hook. A successful
 * code request starts the single shared CountDownTimer, which locks the get-code button until it
 * finishes.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.databinding.FragmentLoginByVerificationBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.activity.ReactivateActivity
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.viewmodel.LoginViewModel
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

/**
 * The class is open, and so are its hooks (restart, the text and re-captcha hooks, the extra error
 * and success handlers), so subclasses can take part; onClick has an empty body here.
 */
@AndroidEntryPoint
open class LoginByVerificationFragment :
    Hilt_LoginByVerificationFragment<FragmentLoginByVerificationBinding>(), View.OnClickListener {

    override fun getPageName(): String =
        "sign_in_with_sms"

    override fun getBinding(): FragmentLoginByVerificationBinding =
        FragmentLoginByVerificationBinding.inflate(layoutInflater)

    /**
     * Passed both to viewmodel.checkAccount and to isMobile on every account edit. It is a public
     * var so it can be replaced; the default ".*" matches any string.
     */
    var mobileRegex: String = ".*"

    private val viewmodel: LoginViewModel by viewModels()
    /**
     * Holds at most one countdown: restart cancels the old one before replacing it, and
     * onDestroyView cancels it and clears it.
     */
    private var timer: CountDownTimer? = null

    override fun onLazyInitData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancel before the binding is gone, otherwise later ticks would keep writing to views of
        // a destroyed layout.
        timer?.cancel()
        timer = null
    }

    /**
     * Locks the get-code button for duration milliseconds, ticking once a second. Each tick
     * disables the button and shows the remaining seconds; onFinish restores clickability, the
     * theme color and the label, and hides the timer text.
     */
    open fun restart(duration: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                bind.getCodeButton.setClickable(true)
                bind.getCodeButton.getDelegate().setBackgroundColor(resources.getColor(R.color.colorTheme))
                bind.timerText.setVisibility(View.GONE)
                bind.getCodeButton.setText(R.string.label_get_code)

            }

            override fun onTick(millisUntilFinished: Long) {
                bind.getCodeButton.setClickable(false)
                bind.getCodeButton.getDelegate()
                    .setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
                // Values under ten seconds get a leading zero: 7500 ms gives 7500/10000 = 0, so
                // the text is "00:0" + 7 = "00:07", while 42000 ms gives "00:42".
                if (millisUntilFinished / 10000 == 0L) {
                    bind.timerText.setText("00:0" + millisUntilFinished / 1000)
                } else {
                    bind.timerText.setText("00:" + millisUntilFinished / 1000)
                }
            }
        }
        // A CountDownTimer does nothing until start is called.
        timer?.start()
    }

    override fun initView() {
        // The login button's enabled state comes only from this view-model flow, which checkCode
        // updates as the code text changes.
        val buttonStateWithCode = viewmodel.buttonStateWithCode
        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                // Collection runs while the view lifecycle is at least CREATED and is cancelled
                // when it falls below, so it stops with the view.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    buttonStateWithCode.collect { state ->
                        bind.loginButton.setEnabled(state)
                    }
                }
            }
        }
        val filter = CharacterInputFilter("[^0-9]")
        val lengthFilter = InputFilter.LengthFilter(6)
        // The code field has a length cap of six characters on top of the character filter.
        bind.codeEdit.setFilters(arrayOf(filter, lengthFilter))
    }

    /**
     * Empty by default; it receives the raw account text on every edit, before any validation
     * runs.
     */
    open fun onInterceptTextHandlerEvent(content: String) {}

    override fun initEvent() {
        bind.loginButton.setOnClickListener(this@LoginByVerificationFragment)
        bind.getCodeButton.setOnClickListener(this@LoginByVerificationFragment)
        // HideReturnsTransformationMethod shows the typed account text in plain form.
        bind.identityEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        bind.identityEdit.addTextChangedListener(
            object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // The hook runs first, so subclasses see every edit even when the text later
                    // fails validation.
                    onInterceptTextHandlerEvent(text)
                    // A valid account clears the error state of the container, and an invalid one
                    // shows the format error.
                    if (viewmodel.checkAccount(mobileRegex, text)) {
                        bind.identityContainer.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                    } else {
                        bind.identityContainer.setError(getString(R.string.error_field_invalid_format))
                    }
                    // The get-code button has its own rule, independent of checkAccount: it
                    // unlocks only for text that passes isMobile with mobileRegex or passes
                    // isEmail.
                    if (text.isMobile(mobileRegex) || text.isEmail()) {
                        bind.getCodeButton.setClickable(true)
                        bind.getCodeButton.getDelegate().setBackgroundColor(resources.getColor(R.color.colorTheme))
                    } else {
                        bind.getCodeButton.setClickable(false)
                        bind.getCodeButton.getDelegate()
                            .setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
                    }
                }
            },
        )

        bind.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Every code edit is pushed to the view model, which is what drives
                // buttonStateWithCode.
                viewmodel.checkCode(text)
            }

        })

        bind.identityEdit.setOnFocusChangeListener { _, hasFocus ->
            val account = bind.identityEdit.text.toString().trim()
            // The container returns to the normal style when the field gains focus or already
            // holds text.
            if (hasFocus || account.isNotEmpty()) {
                bind.identityContainer.setFlag(MaterialConstraintLayout.Style.NORMAL, true)
            }
        }

        bind.codeEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Moving into the code field while the account is blank shows the "input mobile or
                // email" error on the account container.
                if (bind.identityEdit.text.toString().trim().isEmpty()) {
                    bind.identityContainer.setError(getString(R.string.error_field_input_mobile_email))
                }
            }
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Each call builds a fresh flow and launches another collector; each emitted state (loading,
     * success, error) goes to handleResponse.
     */
    open fun verifyCodeForEmailLogin(email: String, code: String) {
        val flow = viewmodel.verifyCodeForEmailLogin(email, code)
        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    flow.collect { result ->
                        handleResponse(result)
                    }
                }
            }
        }
    }

    /**
     * Same flow handling as the email variant, but this one is final.
     */
    fun verifyCodeForMobileLogin(mobileNumber: String, code: String) {
        val flow = viewmodel.verifyCodeForMobileLogin(mobileNumber, code)
        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    flow.collect { result ->
                        handleResponse(result)
                    }
                }
            }
        }
    }

    /**
     * The locale property is inserted between client_identifier and the captcha token when the
     * view-model call is built.
     */
    fun getCodeForEmailLogin(
        email: String,
        client_identifier: String,
        re_captcha_token: String,
        rad_str: String,
        ticket: String,
    ) {
        val codeForEmailLogin = viewmodel.getCodeForEmailLogin(
            email,
            client_identifier,
            locale,
            re_captcha_token,
            rad_str,
            ticket,
        )
        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // For a retry, the lambda sends the new token as re_captcha_token and passes
                    // empty strings for rad_str and ticket.
                    codeForEmailLogin.collect { result ->
                        handleGetCodeResponse(
                            result,
                            email,
                            client_identifier,
                        ) { retryEmail, retryClientIdentifier, token ->
                            getCodeForEmailLogin(retryEmail, retryClientIdentifier, token, "", "")
                        }
                    }
                }
            }
        }
    }

    /**
     * This method's own (String, String, String) signature matches the callback type, so it is
     * passed by reference as the retry action.
     */
    fun getCodeForMobileLogin(
        mobile: String,
        client_identifier: String,
        re_captcha_token: String,
    ) {
        val codeForMobileLogin = viewmodel.getCodeForMobileLogin(
            mobile,
            client_identifier,
            locale,
            re_captcha_token,
        )
        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    codeForMobileLogin.collect { result ->
                        handleGetCodeResponse(
                            result,
                            mobile,
                            client_identifier,
                            this@LoginByVerificationFragment::getCodeForMobileLogin,
                        )
                    }
                }
            }
        }
    }

    /**
     * Computed on every read from DeviceUtils; nothing is cached.
     */
    val androidID: String
        get() = DeviceUtils.getUniqueId()

    /**
     * Empty by default. The error path calls it with the original input, the client identifier and
     * a retry callback that expects (input, deviceId, token).
     */
    open fun requestReCaptcha(
        input: String,
        client_identifier: String,
        callback: (
            email: String,
            deviceId: String,
            token: String,
        ) -> Unit,
    ) {
    }

    open fun catchExtraError(code: Int) {}

    open fun handleExtraSuccessResponse(result: ResponseResult.Success<SignInResult>) {}

    /**
     * Maps a code-request result to the UI. Loading shows the indicator, success hides it and
     * starts the countdown, and errors hide it and branch on the code returned by handleApiError.
     */
    fun handleGetCodeResponse(
        result: ResponseResult<String>,
        input: String,
        client_identifier: String,
        callback: (
            email: String,
            deviceId: String,
            token: String,
        ) -> Unit,
    ) {
        when (result) {
            is ResponseResult.Success -> {
                hideLoading()
                bind.getCodeButton.setText(R.string.label_sent)
                bind.timerText.setVisibility(View.VISIBLE)
                // 60000 ms is a 60-second lock on the get-code button.
                restart(60000)
            }
            is ResponseResult.Error -> {
                hideLoading()
                val error = handleApiError(result.exception)
                // Known codes get a fixed dialog, 403018 goes to requestReCaptcha, 403011
                // deliberately does nothing, and any other code is passed to catchExtraError.
                when (error.code) {
                    401001 -> showDialog(
                        R.string.denied_des,
                        R.string.label_close,
                        R.string.denied_title,
                    ) {}

                    403009, 403014 -> showDialog(
                        R.string.error_field_signin_not_found,
                        R.string.label_close,
                    ) {}

                    403018 -> requestReCaptcha(input, client_identifier, callback)

                    // no dialog for this code
                    403011 -> {}

                    else -> catchExtraError(error.code)
                }
            }

            is ResponseResult.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * Maps a sign-in result to the UI. Success branches on result.meta.code, and errors branch on
     * the code returned by handleApiError.
     */
    fun handleResponse(result: ResponseResult<SignInResult>) {
        when (result) {
            is ResponseResult.Success -> {
                hideLoading()
                // When the success carries no data, nothing happens after the loading indicator is
                // hidden.
                result.data?.let { data ->
                    when (result.meta.code) {
                        201000 -> {
                            // The token is stored under "x-authorization" before the account
                            // service is notified.
                            Preference.put("x-authorization", data.authorization_token)
                            ServiceManager.accountService.notifyLoginSuccess(false)
                        }
                        // Besides opening ReactivateActivity with the token, this branch puts the
                        // form back into its initial state.
                        201001 -> {
                            //用户账号已注销，需要重新激活
                            //Account can be suspended.
                            val intent = Intent(context, ReactivateActivity::class.java)
                            intent.putExtra("accessToken", data.authorization_token)
                            startActivity(intent)
                            bind.identityEdit.setText("")
                            bind.codeEdit.setText("")
                            // cancel does not run onFinish, so the timer text and the button label
                            // are reset by hand on the next lines.
                            timer?.cancel()
                            bind.timerText.setVisibility(View.GONE)
                            bind.getCodeButton.setText(R.string.label_get_code)
                            bind.identityContainer.setFlag(
                                MaterialConstraintLayout.Style.NORMAL,
                                false,
                            )
                        }
                        // Routes to "/get-mobile" and passes the token in a Bundle placed under
                        // the router's intent-extra field.
                        201002 -> {
                            val bundle = Bundle()
                            bundle.putString(
                                "accessToken",
                                data.authorization_token,
                            )
                            RouteNavigator.startUri(
                                UriRequest(
                                    requireContext(),
                                    "/get-mobile",
                                ).putField(
                                    "com.sankuai.waimai.router.activity.intent_extra",
                                    bundle,
                                ),
                            )
                        }
                        // Stores the token, as the 201000 branch does, then opens "/init-setting"
                        // instead of notifying the account service.
                        201003 -> {
                            Preference.put(
                                "x-authorization",
                                result.data?.authorization_token,
                            )

                            RouteNavigator.startUri(requireContext(), "/init-setting")
                        }
                        else -> handleExtraSuccessResponse(result)
                    }
                }
            }

            is ResponseResult.Error -> {
                hideLoading()
                val error = handleApiError(result.exception)
                when (error.code) {
                    401001 -> {
                        // Unlike the same code in handleGetCodeResponse, closing this dialog
                        // finishes the host activity.
                        showDialog(R.string.denied_des, R.string.label_close, R.string.denied_title) {
                            activity?.finish()
                        }
                    }

                    403009, 403014 ->
                        showDialog(
                            R.string.error_field_signin_failure,
                            R.string.label_close,
                        ) {}

                    403010 ->
                        showDialog(
                            R.string.error_field_signin_security,
                            R.string.label_close,
                        ) {}

                    403013 ->
                        showDialog(
                            R.string.error_field_veficifation_invalid,
                            R.string.label_close,
                        ) {}

                    else -> catchExtraError(error.code)
                }
            }
            is ResponseResult.Loading -> {
                showLoading()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): LoginByVerificationFragment = LoginByVerificationFragment()
    }
}
