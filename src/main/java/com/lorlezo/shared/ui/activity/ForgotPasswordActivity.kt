/*
 * Runs a password-reset verification screen: the user types a phone number or email, asks for a
 * code, types the six-digit code and, on success, the returned authorization token goes to
 * gotoResetPage. Text watchers on the two inputs switch the get-code and verify buttons on and
 * off. Clicks choose the mobile or email path by checking the account text, then collect ViewModel
 * flows in lifecycleScope. getCode and sendEmailCode share handleGetCodeResponse, which handles
 * loading, maps error codes and starts the 60-second cooldown kept in the shared timer that
 * onDestroy cancels. The open hooks here have empty bodies and only act when overridden.
 */
package com.lorlezo.shared.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityForgotPasswordBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.isEmail
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.viewmodel.ForgotPasswordViewModel
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class ForgotPasswordActivity : Hilt_ForgotPasswordActivity<ActivityForgotPasswordBinding>(), View.OnClickListener {
    private val viewmodel: ForgotPasswordViewModel by viewModels()
    /**
     * Runs when a launched activity returns. RESULT_OK closes this screen. handleExtraResult is
     * still called after that, and it is also called for every other result, including
     * cancellation.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if(res != null && res.resultCode == Activity.RESULT_OK){
            finish()
        }
        handleExtraResult(res)
    }


    /**
     * Called only on a successful verify whose response data is non-null. The body is empty here,
     * so nothing moves to the reset page unless a subclass overrides this.
     */
    open fun gotoResetPage(token: String?){

    }

    open fun handleExtraResult(res: ActivityResult?){

    }

    override fun getBinding(): ActivityForgotPasswordBinding {
        return ActivityForgotPasswordBinding.inflate(layoutInflater)
    }
    override fun initView() {

    }

    override fun getPageName(): String {
        return "forgot_password"
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTheme).init()
    }


    private var timer: CountDownTimer? = null

    // Counts down the resend cooldown once per second, keeping the get-code button disabled meanwhile
    open fun restart(duration: Long) {
        // Cancels any countdown still running before making a new one, so two timers never write
        // to the same button and label.
        timer?.cancel()
        timer = object: CountDownTimer(duration,1000){
            override fun onTick(millisUntilFinished: Long) {
                bind.getCodeButton.setClickable(false)
                bind.getCodeButton.delegate.setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
                // Under ten seconds the integer division by 10000 gives 0 and a zero is padded in.
                // For example, 7500 ms shows "00:07", while 45000 ms shows "00:45".
                if(millisUntilFinished/10000==0L){
                    bind.timerText.setText("00:0${millisUntilFinished/1000}")
                }else{
                    bind.timerText.setText("00:${millisUntilFinished/1000}")
                }
            }

            // Turns the get-code button back on and hides the countdown label.
            // handleGetCodeResponse makes that label visible again on the next successful send.
            override fun onFinish() {
                bind.getCodeButton.setClickable(true)
                bind.getCodeButton.delegate.setBackgroundColor(resources.getColor(R.color.colorTheme))
                bind.timerText.visibility = View.GONE
                bind.getCodeButton.setText(R.string.label_get_code)
            }

        }
        timer?.start()
    }

    /**
     * Passed to isMobile on every check of the account field. It is a var, so the pattern can be
     * swapped after construction and later checks will use the new value.
     */
    var mobileRegex = ".*"

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.verifyButton.setOnClickListener(this)
        bind.getCodeButton.setOnClickListener(this)
        // The input filters keep only digits and cap the code at six characters. That is why the
        // watchers below can treat a length of 6 as a complete code.
        bind.codeInput.filters = arrayOf(CharacterInputFilter("[^0-9]"),InputFilter.LengthFilter(6))
        bind.mobileInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Checks the mobile pattern before email, so text matching both goes down the mobile
            // branch. The hook is called with the raw text before any state changes.
            override fun afterTextChanged(s: Editable?) {
                val account = s.toString()
                onInterceptTextHandlerEvent(s.toString())
                if(account.isMobile(mobileRegex)){
                    bind.getCodeButton.setClickable(true)
                    bind.getCodeButton.delegate.setBackgroundColor(resources.getColor(R.color.colorTheme))
                    bind.mobileContainer.setFlag(MaterialConstraintLayout.Style.NORMAL,false)
                    // Verify is enabled here only when a six-digit code is already present. It is
                    // not disabled for a shorter code, because the code watcher below handles that
                    // case.
                    if(bind.codeInput.text.toString().trim().length == 6)
                        bind.verifyButton.isEnabled = true
                }
                else if(account.isEmail()){
                    bind.getCodeButton.setClickable(true)
                    bind.getCodeButton.delegate.setBackgroundColor(resources.getColor(R.color.colorTheme))
                    bind.mobileContainer.setFlag(MaterialConstraintLayout.Style.NORMAL,false)
                    if(bind.codeInput.text.toString().trim().length == 6)
                        bind.verifyButton.isEnabled = true
                }
                else{
                    bind.getCodeButton.setClickable(false)
                    bind.getCodeButton.delegate.setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
                    bind.verifyButton.isEnabled = false
                    // An empty field gets the "enter mobile or email" message. Any other
                    // non-matching text gets the invalid-format message.
                    if(account.isEmpty()) {
                        bind.mobileContainer.setError(getString(R.string.error_field_input_mobile_email))
                    } else {
                        bind.mobileContainer.setError(getString(R.string.error_field_invalid_format))
                    }
                }
            }
        })

        bind.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Verify turns on only when the code is exactly six characters and the trimmed
                // account matches mobile or email. Any other code length always turns it off,
                // whatever the account holds.
                if (s != null && s.length == 6) {
                    val account = bind.mobileInput.text.toString().trim()
                    if (account.isMobile(mobileRegex) || account.isEmail())
                        bind.verifyButton.isEnabled = true
                } else {
                    bind.verifyButton.isEnabled = false
                }
            }
        })

        bind.mobileInput.setOnFocusChangeListener { v, hasFocus ->
            val account = bind.mobileInput.text.toString().trim()
            // The empty-field error shows only when focus leaves an empty field. Gaining focus, or
            // leaving with text present, resets the container to its normal style.
            if(!hasFocus&&account.isEmpty()){
                bind.mobileContainer.setError(getString(R.string.error_field_input_mobile_email))
            }else{
                bind.mobileContainer.setFlag(MaterialConstraintLayout.Style.NORMAL,true)
            }
        }
        // Hides the soft keyboard when a touch starts on the scroll view.
        bind.scrollView.setOnTouchListener(View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if(motionEvent.action== MotionEvent.ACTION_DOWN) {
                val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                if (currentFocus != null)
                    imm.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        0
                    );
            }
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls
            // normally.
            false
        })
    }

    open fun onInterceptTextHandlerEvent(content: String){

    }

    /**
     * Shared by the phone and email send paths. Only a Success starts the 60-second cooldown. An
     * Error only dismisses the loading indicator and, for the listed codes, shows a dialog. Error
     * codes not listed show nothing.
     */
    fun handleGetCodeResponse(result: ResponseResult<*>, mobile: String, client_identifier: String, callback: (String, String, String) -> Unit){
        when(result){
            is ResponseResult.Loading -> {
                showLoading()
            }
            is ResponseResult.Error -> {
                hideLoading()
                val e = handleApiError(result.exception)

                when(e.code){
                    401001 -> {
                        showDialog(R.string.denied_des,R.string.label_close,R.string.denied_title){}
                    }
                    401002 -> {
                        showDialog(R.string.error_field_signin_not_found,R.string.label_close){}
                    }

                    403018 -> {
                        // Passes the caller's retry callback on, so the request can be sent again
                        // with a token. Because requestReCaptcha is empty here, this code has no
                        // effect unless a subclass overrides it.
                        requestReCaptcha(mobile, client_identifier, callback)
                    }
                    403009 -> {
                        showDialog(R.string.error_field_signin_not_found,R.string.label_close){}
                    }
                    403014 -> {
                        showDialog(R.string.error_field_signin_not_found,R.string.label_close){}
                    }
                }
            }
            is ResponseResult.Success -> {
                hideLoading()
                bind.getCodeButton.setText(R.string.label_sent)
                bind.timerText.text = ""
                bind.timerText.visibility = View.VISIBLE
                // 60000 ms of cooldown, ticking every 1000 ms through restart.
                restart(60000)
            }
        }
    }
    /**
     * Each call starts a new coroutine and collection. Collection at the CREATED state keeps
     * running until the activity is destroyed. The retry callback passed on is this same method,
     * so a re-send goes through getCode with the new token.
     */
    open fun getCode(mobile: String, client_identifier: String, re_captcha_token: String){
        val flow = viewmodel.getCode(mobile, client_identifier, locale, re_captcha_token)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    handleGetCodeResponse(result, mobile, client_identifier,::getCode)
                }
            }
        }

    }
    val androidID: String
        get() = DeviceUtils.getUniqueId()

    open fun requestReCaptcha(
        input: String,
        client_identifier: String,
        callback: (String, String, String) -> Unit
    ){}

    /**
     * Error codes other than the two listed only dismiss the loading indicator. A Success with
     * null data dismisses the indicator and does nothing else.
     */
    open fun verifyCode(mobileNumber: String, code: String){
        val flow = viewmodel.verifyCode(mobileNumber, code)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when(result){
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val e = handleApiError(result.exception)
                            when(e.code){
                                403009 -> {
                                    showDialog(R.string.error_field_signin_not_found,R.string.label_close){}
                                }
                                403013 -> {
                                    showDialog(R.string.error_field_veficifation_invalid,R.string.label_close){}
                                }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let {
                                gotoResetPage(it.authorization_token)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Mirrors verifyCode for email, but with its own set of error codes. A successful response
     * passes its token to the same gotoResetPage hook.
     */
    private fun verifyEmailCode(email: String, code: String){
        val flow = viewmodel.verifyEmailCode(email, code)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when(result){
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val e = handleApiError(result.exception)
                            when(e.code){
                                403014 -> {
                                    showDialog(R.string.error_field_signin_not_found,R.string.label_close){}
                                }
                                403013 -> {
                                    showDialog(R.string.error_field_veficifation_invalid,R.string.label_close){}
                                }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let {
                                gotoResetPage(it.authorization_token)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The retry lambda calls this method again with the new captcha token and resets rad_str and
     * ticket to empty strings.
     */
    fun sendEmailCode(email: String, client_identifier:String, re_captcha_token: String, rad_str: String, ticket: String) {
        val flow = viewmodel.sendEmailCode(email, client_identifier, locale, re_captcha_token, rad_str, ticket)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    handleGetCodeResponse(result, email, client_identifier){e,c,r->
                        sendEmailCode(e,c,r,"","")
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick touches views after destroy. Clearing the field also
        // drops the reference to the timer.
        timer?.cancel()
        timer = null
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.btn_verify -> {
                trackEvent("label_next")
                val account = bind.mobileInput.text.toString().trim()
                val code = bind.codeInput.text.toString().trim()
                // The same mobile-before-email order as the watcher. An account that matches
                // neither is ignored, although the watchers normally keep the button disabled in
                // that case.
                if(account.isMobile(mobileRegex)) {
                    verifyCode(account, code)
                }
                else if(account.isEmail()){
                    verifyEmailCode(account, code)
                }
            }
            R.id.btn_getCode -> {
                trackEvent("label_get_code")
                val account = bind.mobileInput.text.toString().trim()
                if(account.isMobile(mobileRegex)) {
                    // The first request sends an empty captcha token. If a captcha is needed, the
                    // token arrives through the requestReCaptcha retry path.
                    getCode(account, androidID, "")
                }else if(account.isEmail()){
                    sendEmailCode(account, androidID, "","", "")
                }
            }
        }
    }
}
