/*
 * Runs an account screen that shows the user's profile and their mobile, email and PayPal rows,
 * and drives the flows that change them. A mobile change runs from the popup through getCode and
 * sendMobileCode (retried once more via a SafetyNet reCAPTCHA when the server asks), then
 * verifyCode, then registerMobile or updateUserSensitiveInfo. The registerMobile success path ends
 * in showUserInfo, which refreshes the views and writes userRegion, areaCode, canEditMobile and
 * the stored mobile and email. Popups and code requests read that state later, so areaCode stays
 * empty until showUserInfo has run once. Server error codes become dialogs, the ReauthActivity
 * screen or forceUpdate.
 */
package com.lorlezo.rentelix.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lorlezo.shared.Config
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.activity.SettingActivity
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.compareDate
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region
import com.lorlezo.rentelix.data.User
import com.lorlezo.rentelix.ui.dialog.PayPalAccountPopup
import com.lorlezo.rentelix.ui.dialog.UpdateMobilePopup
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.gms.safetynet.SafetyNet
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyAccountActivity :
    Hilt_MyAccountActivity(),
    PayPalAccountPopup.OnRegisterPayPalListener,
    UpdateMobilePopup.OnClickButtonListener {

    /**
     * Created lazily by showUpdateBankPopup and kept for reuse; showUserInfo dismisses it after an
     * update.
     */
    private var payPalPopupView: PayPalAccountPopup? = null
    /**
     * Created lazily by showUpdateMobilePopup; sendMobileCode calls countDown on it, which does
     * nothing while it is still null.
     */
    var mobilePopupView: UpdateMobilePopup? = null

    /**
     * Both stay empty until showUserInfo fills them from the User. areaCode is the one getCode and
     * verifyCode send, so a request made before then carries an empty area code.
     */
    private var userRegion = ""
    private var areaCode = ""
    private val viewmodel: SOMyAccountViewModel by viewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. The callback first records that the prompt was shown,
     * whatever the user chose, and then opens the image picker only when both requested
     * permissions were granted.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->

            Preference.put("requested_media_permission", true)

            // The second permission checked here must match the array built in requestPermissions
            // for the same API level, or selectImage can never run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (permissions[Manifest.permission.CAMERA] == true &&
                    permissions[Manifest.permission.READ_MEDIA_IMAGES] == true
                ) {
                    selectImage()
                }
            } else {
                if (permissions[Manifest.permission.CAMERA] == true &&
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true
                ) {
                    selectImage()
                }
            }
        }

    /**
     * Labels the bank row with the PayPal icon and title and turns on the row underlines; the
     * remaining row text is filled later by showUserInfo.
     */
    override fun initView() {
        super.initView()
        bind.catalogueBank.setIconResource(R.drawable.ic_paypal_logo)
        bind.catalogueBank.setTitle(R.string.paypal_account)
        bind.catalogueSupport.setUnderLineVisible(true)
        bind.catalogueBank.setUnderLineVisible(true)
    }

    /**
     * Collects a fresh flow from the view model on each call. repeatOnLifecycle(CREATED) keeps
     * collecting until the activity is destroyed. A success with null data returns from that
     * emission only, leaving the screen and popups as they were.
     */
    private fun registerMobile(params: Map<String, String>) {
        val flow = viewmodel.registerMobile(params)

        lifecycleScope?.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            val data = it.data ?: return@collect
                            showUserInfo(params, data, bind.ivAvatar)
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            // Unlike sendMobileCode, this path passes the exception through
                            // handleApiError before switching on its code. Codes other than the
                            // two below show nothing here.
                            val exception = handleApiError(it.exception)
                            when (exception.code) {
                                401010 -> {
                                    showDialog(
                                        content = R.string.alert_session_expired_401010,
                                        title = R.string.notice,
                                    ) {}
                                }

                                409004 -> {
                                    showDialog(R.string.mobileRegistered, titleId = R.string.notice) {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fallback for server code 403018 in sendMobileCode. On a non-empty token it calls
     * sendMobileCode again with the same arguments plus that token; an empty token ends the flow
     * silently.
     */
    private fun requestReCaptcha(
        token: String,
        action: String,
        area_code: String,
        mobile: String,
        client_identifier: String,
    ) {
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        val task = SafetyNet.getClient(this).verifyWithRecaptcha(siteKey)
        task.addOnSuccessListener(this) { response ->
            if ((response.tokenResult?.length ?: 0) > 0) {
                sendMobileCode(token, action, area_code, mobile, client_identifier, response.tokenResult)
            }
        }.addOnFailureListener(this) { e ->
            if (e is com.google.android.gms.common.api.ApiException) {
                // the failure is reported below
            }
            // Any failure of the reCAPTCHA task ends in this generic dialog, whatever the
            // exception type.
            showDialog(R.string.message_incorrect_thing_weird, titleId = R.string.notice) {}
        }
    }

    /**
     * re_captcha_token is empty on the first attempt from getCode. Only the 403018 branch fills
     * it, by going through requestReCaptcha and coming back here.
     */
    private fun sendMobileCode(
        token: String,
        action: String,
        area_code: String,
        mobile: String,
        client_identifier: String,
        re_captcha_token: String,
    ) {
        val flow = viewmodel.sendMobileCode(token, action, area_code, mobile, locale, client_identifier, re_captcha_token)

        lifecycleScope?.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // Success only starts the popup's countdown; the code itself is
                            // checked later in verifyCode.
                            mobilePopupView?.countDown()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            // Session codes open ReauthActivity, and 403018 starts the reCAPTCHA
                            // retry. Any code not listed here just hides the loader with no
                            // message.
                            when (it.exception.code) {
                                401000, 401011, 401012 -> {
                                    openActivity(this@MyAccountActivity, ReauthActivity::class.java)
                                }

                                429002 -> {
                                    showDialog(
                                        content = R.string.alert_too_many_requests_429002,
                                        title = R.string.notice,
                                        buttonText = R.string.PLAY,
                                    ) {}
                                }

                                429001 -> {
                                    showDialog(
                                        content = R.string.alert_too_many_requests_429001,
                                        title = R.string.notice,
                                        buttonText = R.string.HINT_BTN_CONFIRM,
                                    ) { }
                                }

                                401001 -> {
                                    showDialog(
                                        content = R.string.alert_401001,
                                        title = R.string.notice,
                                        buttonText = R.string.alert_401001_action,
                                    ) {}
                                }

                                403018 -> {
                                    requestReCaptcha(token, action, area_code, mobile, client_identifier)
                                }

                                401002 -> {
                                    showDialog(
                                        R.string.fail_to_request_verification_code,
                                        titleId = R.string.notice,
                                    ) { }
                                }

                                400041 -> {
                                    showDialog(
                                        R.string.mobileRegistered,
                                        titleId = R.string.notice,
                                    ) {}
                                }

                                400000 -> {
                                    showDialog(
                                        R.string.parameter_validation_fail,
                                        titleId = R.string.notice,
                                    ) {}
                                }

                                503004 -> {
                                    showDialog(
                                        R.string.service_not_available_or_under_maintenance,
                                        titleId = R.string.notice,
                                    ) { }
                                }

                                403022 -> {
                                    forceUpdate()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The permission set depends on the API level: READ_MEDIA_IMAGES from TIRAMISU on,
     * WRITE_EXTERNAL_STORAGE below it. CAMERA is requested in both, and the launcher callback
     * checks the same pairs.
     */
    override fun requestPermissions() {
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA,
                )
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            }
        requestPermissionLauncher.launch(permissions)
    }

    /**
     * Maps server codes to a dialog, ReauthActivity or forceUpdate. Codes not listed are ignored,
     * and params is not read.
     */
    override fun handleError(
        params: Map<String, Any?>,
        e: ApiException,
    ) {
        when (e.code) {
            400000 -> {
                showDialog(R.string.parameter_validation_fail, titleId = R.string.notice) {}
            }

            401000, 401011 -> {
                openActivity(this, ReauthActivity::class.java)
            }

            401010 -> {
                showDialog(R.string.alert_session_expired_401010, titleId = R.string.notice) {}
            }
            409002 -> {
                showDialog(R.string.alert_email_not_eligible_409002, titleId = R.string.notice) {}
            }
            409004 -> {
                showDialog(R.string.mobileRegistered, titleId = R.string.notice) {}
            }
            409008 -> {
                showDialog(R.string.fillnameduplication, titleId = R.string.notice) {}
            }
            403022 -> {
                forceUpdate()
            }
        }
    }

    /**
     * Sends only the paypal_account key. showUserInfo then shows the PayPal toast because that key
     * is present in the map.
     */
    override fun registerPayPal(account: String) {
        updateUserSensitiveInfo(mapOf("paypal_account" to account))
    }

    /**
     * Dismisses both popups before anything else, so a successful update always closes whichever
     * one was open. Then one toast is shown for each known key present in the request map.
     */
    override fun showUserInfo(
        map: Map<String, Any?>,
        data: Any,
        imageView: ImageView,
    ) {
        mobilePopupView?.dismiss()
        payPalPopupView?.dismiss()

        if (map["email"] != null) {
            showToast(R.string.emailUpdated)
        }

        if (map["mobile"] != null) {
            // Any request that carried a mobile stores that new mobile;
            // showUpdateMobilePopup reads that stored value.
            ServiceManager.accountService.updateMobile(map["mobile"].toString())
            showToast(R.string.mobileUpdated)
        }

        if (map["user_name"] != null) {
            showToast(R.string.userNameUpdated)
        }

        if (map["paypal_account"] != null) {
            showToast(R.string.paypalAccountUpdated)
        }

        val gson = GsonBuilder().create()
        // Serialising data to JSON and reading it back converts whatever response object arrived,
        // such as a map, into a User.
        val user = gson.fromJson(gson.toJson(data), User::class.java)

        Glide.with(this).load(user.avatar ?: "")
            .placeholder(getDefaultProfilePhoto(user.user_name))
            .into(imageView)

        bind.tvUsername.text = user.user_name
        userRegion = user.region
        // A region missing from RegionManager.serviceRegion leaves both areaCode and the shared
        // Config.mobileRegex empty.
        val serviceRegion = RegionManager.serviceRegion[userRegion] as Region?
        areaCode = serviceRegion?.area_code ?: ""
        Config.mobileRegex = serviceRegion?.mobileRegex ?: ""

        var gender = ""
        if (user.gender == "MALE") {
            gender = getString(R.string.male)
        } else if (user.gender == "FEMALE") {
            gender = getString(R.string.female)
        }

        ServiceManager.accountService.updateEmail(user.email)
        // A mobile change needs at least one whole month since the last one (counted in total
        // months, so a year and no months passes too). A name change also passes at 14 days, e.g.
        // 0 months 10 days is refused and 0 months 15 days is allowed.
        canEditMobile = (compareDate(user.updated_mobile_at)).toTotalMonths() >= 1
        canEditUserName = (compareDate(user.updated_name_at)).toTotalMonths() >= 1 ||
            (compareDate(user.updated_name_at)).days >= 14

        val region = getString(R.string.label_registered_region)
        val language = getString(R.string.label_registered_language)
        // Only birthday and gender come from the User. The region and language parts are fixed
        // label strings, and an unknown gender value leaves an empty slot before the slash.
        bind.tvProfile.text = "${user.birthday} / $gender \n$region / $language"

        userMobile = user.mobile
        userEmail = user.email

        if (user.mobile.isEmpty()) {
            bind.catalogueMobile.setRemark(getString(R.string.label_register), R.color.sk_text_dark)
        } else {
            bind.catalogueMobile.setRemark(user.mobile)
        }

        if (user.email.isNullOrEmpty()) {
            bind.catalogueEmail.setRemark(getString(R.string.label_register), R.color.sk_text_dark)
        } else {
            bind.catalogueEmail.setRemark(user.email)
        }

        // Once an account is set, the row is disabled. Android does not deliver clicks to a
        // disabled view, so onClick never opens the bank popup again.
        if (user.paypal_account.isNullOrEmpty()) {
            bind.catalogueBank.setRemark(getString(R.string.label_register), R.color.sk_text_dark)
            bind.catalogueBank.isEnabled = true
        } else {
            bind.catalogueBank.setRemark("${user.paypal_account}")
            bind.catalogueBank.isEnabled = false
            bind.catalogueBank.setArrowImageResource(R.drawable.ic_chevron_right)
        }
    }

    /**
     * The action and the token depend on register: REGISTER_MOBILE uses the stored x-authorization
     * value, and UPDATE_MOBILE uses x-reauthorization. A missing value is sent as an empty string.
     */
    override fun getCode(account: String, register: Boolean) {
        if (register) {
            val token = Preference.getString("x-authorization") ?: ""
            sendMobileCode(token, "REGISTER_MOBILE", areaCode, account, androidID, "")
        } else {
            val token = Preference.getString("x-reauthorization") ?: ""
            sendMobileCode(token, "UPDATE_MOBILE", areaCode, account, androidID, "")
        }
    }

    /**
     * Both branches put the same area_code, mobile and verification_code keys in the request.
     * Register goes through registerMobile; an update goes through updateUserSensitiveInfo.
     */
    override fun verifyCode(account: String, code: String, register: Boolean) {
        if (register) {
            registerMobile(mapOf("area_code" to areaCode,
                "mobile" to account, "verification_code" to code))
        } else {
            updateUserSensitiveInfo(mapOf("area_code" to areaCode,
                "mobile" to account, "verification_code" to code))
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id ?: 0) {
            R.id.catalogue_mobile -> {
                trackEvent("label_mobile")
                // With no mobile on record, the popup opens directly; otherwise it goes through
                // clickAction like the other rows.
                if (userMobile.isNullOrEmpty()) {
                    showUpdateMobilePopup()
                } else {
                    clickAction(1000) { showUpdateMobilePopup() }
                }
            }
            R.id.catalogue_email -> {
                trackEvent("label_email")
                clickAction(2000) { showUpdateEmailPopup() }
            }
            R.id.catalogue_bank -> {
                trackEvent("paypal_account_title")
                clickAction(3000) { showUpdateBankPopup() }
            }
            R.id.catalogue_setting -> {
                trackEvent("label_setting")
                // Passes the last mobile from showUserInfo to SettingActivity as the mobile extra;
                // it is empty or null before the first profile load.
                val intent = Intent(this, SettingActivity::class.java)
                intent.putExtra("mobile", userMobile)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds the popup once with isDestroyOnDismiss(false) so the same instance can be shown again
     * after each dismiss. asCustom applies the builder settings to the popup, so the builder
     * itself is not kept.
     */
    override fun showUpdateBankPopup() {
        if (payPalPopupView == null) {
            payPalPopupView = (PayPalAccountPopup(this))
            payPalPopupView?.setOnRegisterPayPalListener(this)
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(payPalPopupView)
        }
        payPalPopupView?.show()
    }

    override fun showUpdateMobilePopup() {
        if (mobilePopupView == null) {
            mobilePopupView = UpdateMobilePopup(this)
            mobilePopupView?.setOnClickButtonListener(this)
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(mobilePopupView)
        }
        // The popup is refreshed on every open, so a mobile stored by showUserInfo and a newly
        // computed canEditMobile appear without rebuilding it.
        mobilePopupView?.setAccount(userRegion, ServiceManager.accountService.getUserMobile() ?: "", canEditMobile)
        mobilePopupView?.show()
    }

    /**
     * Same SafetyNet flow as the private overload, but it hands input, client_identifier and the
     * token to the caller's callback and does not resend anything itself.
     */
    override fun requestReCaptcha(
        input: String,
        client_identifier: String,
        callback: (action: String, client_identifier: String, recaptcha_token: String) -> Unit,
    ) {
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        val task = SafetyNet.getClient(this).verifyWithRecaptcha(siteKey)
        task.addOnSuccessListener(this) { response ->
            if ((response.tokenResult?.length ?: 0) > 0) {
                callback(input, client_identifier, response.tokenResult)
            }
        }.addOnFailureListener(this) { e ->
            if (e is com.google.android.gms.common.api.ApiException) {
                // the failure is reported below
            }
            showDialog(R.string.message_incorrect_thing_weird, titleId = R.string.notice) {}
        }
    }

    /**
     * Maps Config.locale to a fixed number. Both zh-HK and zh-TW give 1, and any locale not
     * listed, including an empty one, gives 2.
     */
    override fun getLanguage(): Int {
        return when (Config.locale) {
            "th-TH" -> 14
            "ms-MY" -> 15
            "id-ID" -> 16
            "vi-VN" -> 7
            "zh-HK", "zh-TW" -> 1
            "zh-SG" -> 0
            else -> 2
        }
    }
}
