/*
 * Drives a screen where the user enters a mobile number and a 6-digit code, either to sign up (no
 * access token in the intent) or to change the number on an account (access token present).
 * initView reads the intent tokens and initEvent then wires the inputs, so the mode is fixed
 * before any listener runs. Tapping actionText requests a code; the view model's ResponseResult
 * flow goes to handleGetCodeResponse, which starts a resend countdown or, for one error code, runs
 * reCAPTCHA and sends the request again with its token. Tapping titleText verifies the code:
 * signup results go to handleResponse, which picks the next screen by meta code, while update
 * results store a new authorization token. region, areaCode and mobileRegex are shared state set
 * from the default-region request, the region picker or the intent locale, and they drive both
 * validation and requests.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.Constants
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.activity.ReactivateActivity
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.isMobile
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region
import com.lorlezo.rentelix.databinding.ActivityMobileIdentificationBinding
import com.lorlezo.rentelix.ui.dialog.RegionPicker
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModel
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * Hilt injection needs this annotation together with the generated Hilt_ base class; the activity
 * is also the click listener for its own views and the item listener for the region picker.
 */
@AndroidEntryPoint
class MobileIdentificationActivity : Hilt_MobileIdentificationActivity<ActivityMobileIdentificationBinding>(),
    View.OnClickListener, RegionPicker.OnItemClickListener {
    /**
     * Scoped to this activity, so the same view model instance outlives configuration changes.
     */
    private val viewModel: MobileIdentificationViewModel by viewModels()

    /**
     * Read from DeviceUtils on every access; sent as the client identifier with each code request.
     */
    private val androidID: String
        get() = DeviceUtils.getUniqueId()

    /**
     * Used only in signup mode, to seed region, areaCode and mobileRegex from the server's default
     * region.
     */
    private fun getDefaultRegion() {
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled once it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.defaultRegion.collect {
                    when (it) {
                        is ResponseResult.Loading -> {}
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A Success carrying null data sets no region, so areaCode stays empty
                            // until the user picks one.
                            it.data?.let { data ->
                                setDefaultRegion(data.region ?: "PH")
                            }
                        }
                        is ResponseResult.Error -> {
                            handleApiError(it.exception)
                            // On failure the error is still reported through handleApiError, and
                            // the screen falls back to the PH region.
                            setDefaultRegion("PH")
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Receives every state of a send-code request; the token and input arguments are kept only so
     * the request can be repeated after reCAPTCHA through callback.
     */
    fun handleGetCodeResponse(
        result: ResponseResult<String>,
        token: String,
        action: String,
        area_code: String,
        input: String,
        client_identifier: String,
        callback: (String, String, String, String, String, String) -> Unit
    ) {
        when (result) {
            is ResponseResult.Loading -> {
                showLoading()
            }
            is ResponseResult.Success -> {
                hideLoading()
                bind.actionText.setText(R.string.resendMobileCode)
                bind.statusText.visibility = View.VISIBLE
                // Locks actionText until the countdown ends; see restart for how the button and
                // status text change each second.
                restart(Constants.SEND_MOBILE_VERIFICATION_COUNTDOWN)
            }
            is ResponseResult.Error -> {
                hideLoading()
                val error = handleApiError(result.exception)
                println(error.message)
                // Codes not listed here get no dialog, only whatever handleApiError does with the
                // exception.
                when (error.code) {
                    403018 -> {
                        // This code leads to a reCAPTCHA check whose token is passed to callback,
                        // which sends the same request again.
                        requestReCaptcha(
                            token, action, area_code, input, client_identifier,
                            callback
                        )
                    }
                    400041 -> {
                        showDialog(
                            R.string.mobileCodeNotSent,
                            R.string.ok
                        ) {}
                    }
                    401001 -> {
                        showDialog(
                            R.string.error,
                            R.string.ok,
                            R.string.viewDetails
                        ) {}
                    }
                    401002 -> {
                        showDialog(
                            R.string.incorrectAccessToken,
                            R.string.ok
                        ) {}
                    }
                    401012 -> {
                        showDialog(
                            R.string.accountInactive,
                            R.string.ok
                        ) {
                            // Logout runs only after the user dismisses the dialog.
                            logout()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the result of verifying a code in signup mode; nothing is done on Success unless
     * data is non-null.
     */
    fun handleResponse(result: ResponseResult<SignInResult>) {
        when (result) {
            is ResponseResult.Loading -> {
                showLoading()
            }
            is ResponseResult.Success -> {
                hideLoading()
                result.data?.let {
                    // The branch is chosen by meta.code, not by the data: 200001 continues to the
                    // signup form, 201000 logs in, 201001 opens reactivation, and any other code
                    // does nothing.
                    when (result.meta.code) {
                        200001 -> {
                            // The referral code given to this activity is passed on unchanged,
                            // with an empty string when absent.
                            val referralCode = intent.getStringExtra("referral_code") ?: ""
                            val intent = Intent(
                                this@MobileIdentificationActivity,
                                SignupFormActivity::class.java
                            )
                            intent.putExtra(
                                "mobile_bind_token",
                                result.data?.mobile_bind_token
                            )
                            // The SNS bind token and the chosen region travel with the mobile bind
                            // token so the signup form can finish the registration.
                            intent.putExtra("sns_bind_token", snsBindToken)
                            intent.putExtra("user_locale", region)
                            intent.putExtra("referral_code", referralCode)
                            startActivity(intent)
                        }
                        201000 -> {
                            // Storing the authorization token before notifyLoginSuccess matters,
                            // because onDestroy treats a stored token as logged in and keeps the
                            // locale.
                            Preference.put("x-authorization", it.authorization_token)
                            ServiceManager.accountService.notifyLoginSuccess(false)
                        }
                        201001 -> {
                            val intent = Intent(
                                this@MobileIdentificationActivity,
                                ReactivateActivity::class.java
                            )
                            // The reactivation screen gets the authorization token from this
                            // response under the accessToken key.
                            intent.putExtra("accessToken", it.authorization_token)
                            startActivity(intent)
                        }
                        else -> {}
                    }
                }
            }
            is ResponseResult.Error -> {
                hideLoading()
                // Unlisted codes are left to handleApiError alone; 409001 and 409004 show the same
                // dialog.
                when (handleApiError(result.exception).code) {
                    403013 -> {
                        showDialog(
                            R.string.incorrectVerificationCode,
                            R.string.ok
                        ) {}
                    }
                    409001 -> {
                        showDialog(
                            R.string.mobileCodeNotSent,
                            R.string.ok
                        ) {}
                    }
                    409004 -> {
                        showDialog(
                            R.string.mobileCodeNotSent,
                            R.string.ok
                        ) {}
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    private fun hideSoftInputFromWindow() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
        var view = currentFocus
        if (view != null) (imm as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Asks SafetyNet for a reCAPTCHA token and, on success, calls callback with the original
     * arguments plus that token as the last value.
     */
    private fun requestReCaptcha(
        token: String,
        action: String,
        area_code: String,
        input: String,
        client_identifier: String,
        callback: (String, String, String, String, String, String) -> Unit
    ) {
        SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY").addOnSuccessListener(this) {
            // A null or empty token calls nothing, so no request is sent and the user has to tap
            // actionText again.
            it.tokenResult?.let { string ->
                if (string.isNotEmpty()) {
                    callback(token, action, area_code, input, client_identifier, it.tokenResult)
                }
            }
        }.addOnFailureListener(this) {
            // The failure is reported so the code can be requested again
            it is ApiException
            // Any failure shows this dialog and calls nothing, leaving the code request unsent.
            showDialog(R.string.message_incorrect_thing_weird, R.string.ok) {}
        }
    }

    /**
     * Only one countdown exists at a time; restart cancels the old one and onDestroy cancels and
     * clears it so no tick touches the views after destruction.
     */
    private var timer: CountDownTimer? = null
    /**
     * time is in milliseconds and ticks arrive about once per second.
     */
    private fun restart(time: Long) {
        timer?.cancel()
        timer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // When the countdown ends the button is usable again and shows the get-code label
                // instead of resend.
                bind.actionText.isClickable = true
                bind.actionText.delegate.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                bind.statusText.visibility = View.GONE
                bind.actionText.setText(R.string.getMobileCode)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Re-applied on every tick, so the button stays disabled even if a text watcher
                // enabled it during the countdown.
                bind.actionText.isClickable = false
                bind.actionText.delegate.setBackgroundColor(resources.getColor(R.color.light4))
                // Pads to two digits below ten seconds: 9500 ms gives 9500/10000 = 0 and "00:09",
                // while 45000 ms gives "00:45".
                if (millisUntilFinished / 10000 == 0L) {
                    bind.statusText.text = "00:0${millisUntilFinished / 1000}"
                } else {
                    bind.statusText.text = "00:${millisUntilFinished / 1000}"
                }
            }

        }
        timer?.start()
    }

    /**
     * Each call starts a new collecting coroutine; the locale and snsBindToken are added to the
     * request here.
     */
    fun sendMobileCode(
        token: String,
        action: String,
        area_code: String,
        mobile: String,
        client_identifier: String,
        re_captcha_token: String
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.sendMobileCode(
                    token, action, area_code, mobile,
                    locale, client_identifier, re_captcha_token, snsBindToken
                ).collect {
                    // The callback sends the same values in the same order with the reCAPTCHA
                    // token last, so a retry is another call to this method.
                    handleGetCodeResponse(
                        it, token, action, area_code, mobile,
                        client_identifier
                    ) { accessToken, action, codeType, userName, clientIdentifier, reCaptchaToken ->
                        sendMobileCode(
                            accessToken,
                            action,
                            codeType,
                            userName,
                            clientIdentifier,
                            reCaptchaToken
                        )
                    }
                }
            }
        }
    }

    /**
     * key is a region code such as "PH" and is looked up in RegionManager.serviceRegion.
     */
    fun setDefaultRegion(key: String) {
        var regionKey = key
        // regionKey is updated inside run so region is saved as "PH" whenever that fallback entry
        // is the one used.
        val regionData = RegionManager.serviceRegion[regionKey] ?: run {
            // Fall back to PH when the region is not in the service regions
            regionKey = "PH"
            RegionManager.serviceRegion["PH"]
        }
        regionData?.let {
            // Applies only while no area code is set, so a default that arrives late cannot
            // overwrite a region the user already picked.
            if (areaCode.isEmpty()) {
                region = regionKey
                areaCode = it.area_code
                mobileRegex = it.mobileRegex
                bind.secondImage.setImageResource(it.flag)
            }
        }
    }

    /**
     * Created on first use and then reused, so the popup and its data are built once per activity.
     */
    private lateinit var pickPopupView: RegionPicker
    private fun showRegionPicker(view: View) {
        hideSoftInputFromWindow()
        // The first call builds the XPopup attached to view and loads the list with setData; later
        // calls skip both.
        if (!this@MobileIdentificationActivity::pickPopupView.isInitialized) {
            pickPopupView = RegionPicker(this)
            pickPopupView.setOnItemClickListener(this)
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(view)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(pickPopupView)
            pickPopupView.setData()
        }
        // Marks the current area code as selected each time the picker opens.
        pickPopupView.setSelectedItem(areaCode)
        pickPopupView.show()
    }

    /**
     * Used in update mode: sends the new number and code with the existing access token.
     */
    private fun updateUserSensitiveInfo(
        token: String,
        areaCode: String,
        mobile: String,
        verificationCode: String
    ) {
        val map = mapOf(
            Pair("area_code", areaCode),
            Pair("mobile", mobile),
            Pair("verification_code", verificationCode)
        )
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.updateUserSensitiveInfo(token, map).collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { result ->
                                val gson = GsonBuilder().create()
                                val jsonElement = gson.toJson(result)
                                val token = gson.fromJson(jsonElement, Token::class.java)
                                Preference.put("x-authorization", token.authorization_token)
                                ServiceManager.accountService.notifyLoginSuccess(false)
                            }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Reads the code straight from the exception rather than through
                            // handleApiError; unlisted codes show nothing.
                            when (it.exception.code) {
                                403022 -> {
                                    forceUpdate()
                                }
                                // Both codes show the inactive-account dialog and log out once it
                                // is dismissed; 400000 shows the same text without logging out.
                                401000, 401011 -> {
                                    showDialog(
                                        R.string.accountInactive,
                                        R.string.ok
                                    ) {
                                        logout()
                                    }
                                }
                                401010 -> {
                                    showDialog(
                                        R.string.incorrectVerificationCode,
                                        R.string.ok
                                    ) {}
                                }
                                400041 -> {
                                    showDialog(
                                        R.string.mobileCodeNotSent,
                                        R.string.ok
                                    ) {}
                                }
                                400000 -> {
                                    showDialog(
                                        R.string.accountInactive,
                                        R.string.ok
                                    ) {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Used in signup mode; the SNS bind token goes with the request and each result state is
     * passed to handleResponse.
     */
    private fun verifyCodeForMobileSignup(
        areaCode: String,
        mobile: String,
        verificationCode: String
    ) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.verifyCodeForMobileSignup(areaCode, mobile, verificationCode, snsBindToken)
                    .collect {
                        handleResponse(it)
                    }
            }
        }
    }

    /**
     * Empty means signup mode and non-empty means update mode; every branch in initEvent and
     * onClick depends on it.
     */
    private var accessToken = ""

    private var snsBindToken = ""

    /**
     * Empty until a region is applied; setDefaultRegion relies on that to know no region is set
     * yet.
     */
    private var areaCode = ""

    /**
     * Matches anything until a region provides its own pattern.
     */
    private var mobileRegex: String = ".*"

    private var region: String = ""

    override fun getPageName(): String = "mobile_identification"

    /**
     * Relies on accessToken, which initView fills from the intent, so initView must run before
     * this.
     */
    override fun initEvent() {
        bind.toolbar.setOnChildClickListener(this)
        // Only signup mode loads a default region and lets the flag images open the region picker.
        if (accessToken.isEmpty()) {
            getDefaultRegion()
            bind.secondImage.setOnClickListener(this)
            bind.firstImage.setOnClickListener(this)
        } else {
            // The region code follows the '-' in the user locale
            region = (intent.getStringExtra("user_locale") ?: "-").split("-")[1]
            // With "en-PH" the region becomes "PH"; with the default "-" both parts are empty, so
            // the lookup finds nothing and areaCode becomes empty.
            val regionData = RegionManager.serviceRegion[region]
            areaCode = regionData?.area_code ?: ""
            mobileRegex = regionData?.mobileRegex ?: ""
            regionData?.let {
                bind.secondImage.setImageResource(it.flag)
            }
            // In update mode the region comes from the account locale, firstImage is hidden and
            // neither image gets a click listener.
            bind.firstImage.visibility = View.GONE
        }
        bind.titleText.setOnClickListener(this)
        bind.actionText.setOnClickListener(this)

        // The code field takes at most 6 characters, filtered with a non-digit pattern.
        bind.idInput.filters = arrayOf<InputFilter>(
            CharacterInputFilter("[^0-9]"),
            InputFilter.LengthFilter(6)
        )

        bind.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit rechecks the number against the current region's mobileRegex and updates
            // actionText and the error state together.
            override fun afterTextChanged(s: Editable?) {
                if (isMobile(
                        s.toString(),
                        mobileRegex
                    )
                ) {
                    bind.actionText.isClickable = true
                    bind.actionText.delegate.setBackgroundColor(resources.getColor(R.color.colorPrimary))
                    bind.contentLayout.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                    // Verify is enabled only when the number is valid and the code already has 6
                    // characters; the code watcher checks the same pair from the other side.
                    if (bind.idInput.text.toString().trim().length == 6) {
                        bind.titleText.isEnabled = true
                    }
                } else {
                    bind.actionText.isClickable = false
                    bind.actionText.delegate.setBackgroundColor(resources.getColor(R.color.light4))
                    bind.contentLayout.setError(getString(R.string.error_field_mobile_invalid))
                    bind.titleText.isEnabled = false
                }
            }
        })

        bind.idInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any length other than 6, including empty or null, disables verify.
                if (s != null && s.length == 6) {
                    if (isMobile(
                            bind.nameInput.text.toString().trim(),
                            mobileRegex
                        )
                    ) {
                        bind.titleText.isEnabled = true
                    }
                } else {
                    bind.titleText.isEnabled = false
                }
            }
        })

        bind.nameInput.setOnFocusChangeListener { _, hasFocus ->
            val inputString = bind.nameInput.text.toString().trim()
            // The missing-number error shows only when the field loses focus while empty;
            // otherwise the layout returns to normal.
            if (hasFocus.not() && inputString.isEmpty()) {
                bind.contentLayout.setError(getString(R.string.error_field_input_mobile))
            } else {
                bind.contentLayout.setFlag(MaterialConstraintLayout.Style.NORMAL, true)
            }
        }
        bind.idInput.setOnFocusChangeListener { _, hasFocus ->
            val inputString = bind.nameInput.text.toString().trim()
            // Moving into the code field with no number entered shows the same missing-number
            // error.
            if (hasFocus && inputString.isEmpty()) {
                bind.contentLayout.setError(getString(R.string.error_field_input_mobile))
            }
        }
    }

    /**
     * Reads both intent tokens before initEvent uses them and limits the number field to 13
     * characters with the same non-digit pattern.
     */
    override fun initView() {
        accessToken = intent.getStringExtra("accessToken") ?: ""
        snsBindToken = intent.getStringExtra("sns_bind_token") ?: ""
        bind.nameInput.filters = arrayOf<InputFilter>(
            CharacterInputFilter("[^0-9]"),
            InputFilter.LengthFilter(13)
        )
    }

    override fun getBinding(): ActivityMobileIdentificationBinding {
        return ActivityMobileIdentificationBinding.inflate(layoutInflater)
    }

    /**
     * actionText requests a code and titleText verifies it; each picks the signup or update call
     * from whether accessToken is empty.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.actionText -> {
                trackEvent("label_get_code")
                val mobile = bind.nameInput.text.toString().trim()
                if (accessToken.isEmpty()) {
                    // Signup requests carry no access token and an empty reCAPTCHA token; a
                    // reCAPTCHA token is sent only on the retry from handleGetCodeResponse.
                    sendMobileCode("", "SIGN_UP", areaCode, mobile, androidID, "")
                } else {
                    sendMobileCode(accessToken, "UPDATE_MOBILE", areaCode, mobile, androidID, "")
                }
            }
            R.id.titleText -> {
                trackEvent("label_verify")
                val mobile = bind.nameInput.text.toString().trim()
                val verificationCode = bind.idInput.text.toString().trim()
                if (accessToken.isEmpty()) {
                    verifyCodeForMobileSignup(areaCode, mobile, verificationCode)
                } else {
                    updateUserSensitiveInfo(accessToken, areaCode, mobile, verificationCode)
                }
            }
            // Both images anchor the picker to secondImage.
            R.id.secondImage, R.id.firstImage -> {
                showRegionPicker(bind.secondImage)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null
        // Without a stored authorization token the user counts as logged out, and the chosen
        // locale is cleared from Config and Preference.
        val isLoggedIn = Preference.getString("x-authorization").isNullOrEmpty().not()
        if (isLoggedIn.not()) {
            Config.locale = ""
            Preference.remove("user_locale")
        }
    }

    /**
     * Applies the picked region; a later default-region result is ignored because areaCode is no
     * longer empty.
     */
    override fun onItemClick(key: String, value: Region) {
        this.region = key
        this.areaCode = value.area_code
        bind.secondImage.setImageResource(value.flag)
        this.mobileRegex = value.mobileRegex
        val mobileInput = bind.nameInput.text.toString().trim()
        if (mobileInput.isNotEmpty()) {
            // Setting the same text again fires the number watcher, so the number is rechecked
            // against the new region's regex; setSelection keeps the cursor at the end.
            bind.nameInput.setText(mobileInput)
            bind.nameInput.setSelection(mobileInput.length)
        }
    }
}
