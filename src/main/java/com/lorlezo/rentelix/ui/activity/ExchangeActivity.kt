/*
 * Drives the exchange screen's delivery-account setup. It shows which account the current delivery
 * type needs and lets the user bind a mobile number or a payment account through two popups.
 * Mobile binding starts with getCode, which calls sendMobileCode to request an SMS code and
 * retries with a reCAPTCHA token when the server asks for one. verifyCode then submits the code
 * through registerMobile or updateUserSensitiveInfo. Each successful update ends in
 * showDeliveryPlace, which rebuilds the user from the response and refreshes userRegion,
 * userMobile, areaCode and canEditMobile, the fields the popups and click handlers read.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Config
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.compareDate
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.User
import com.lorlezo.rentelix.ui.dialog.PayPalAccountPopup
import com.lorlezo.rentelix.ui.dialog.UpdateMobilePopup
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel
import com.google.android.gms.safetynet.SafetyNet
import com.lxj.xpopup.XPopup
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * Extends the shared exchange screen and listens to both popups, so their buttons call back into
 * registerPayPal, getCode and verifyCode here.
 */
class ExchangeActivity : com.lorlezo.shared.ui.activity.ExchangeActivity(),
    PayPalAccountPopup.OnRegisterPayPalListener,
    UpdateMobilePopup.OnClickButtonListener {

    /**
     * Activity-scoped view model; each request method returns a flow that this activity collects
     * itself.
     */
    private val viewmodel: SOMyAccountViewModel by viewModels()

    /**
     * Both popups are created on first show and reused afterwards; until then they are null, so
     * calls such as countDown or dismiss on them do nothing.
     */
    private var mobilePopupView: UpdateMobilePopup? = null
    private var paypalAccountPopupView: PayPalAccountPopup? = null

    /**
     * These four fields stay empty, with canEditMobile true, until showDeliveryPlace first fills
     * them from a server response.
     */
    private var userRegion: String = ""
    private var userMobile: String = ""
    private var canEditMobile: Boolean = true

    private var areaCode: String = ""

    /**
     * Read through DeviceUtils on every access and sent as client_identifier with each code
     * request.
     */
    private val androidID: String
        get() = DeviceUtils.getUniqueId()

    /**
     * Runs when sendMobileCode gets error 403018. It asks SafetyNet for a reCAPTCHA token and
     * repeats the same code request with it, but only if the token result is non-empty; an empty
     * result leaves the request unsent and shows no dialog. Both callbacks are bound to this
     * activity.
     */
    internal fun requestReCaptcha(token: String, action: String,area_code: String, mobile: String, client_identifier: String) {
        val task = SafetyNet.getClient(this).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
        task.addOnSuccessListener(this) { response ->
            if (response.tokenResult.isNullOrEmpty().not())
                sendMobileCode(token, action, area_code, mobile, client_identifier, response.tokenResult)
        }.addOnFailureListener(this) { e ->
            // The failure is reported to the user so the code can be requested again
            e is com.google.android.gms.common.api.ApiException
            showDialog(R.string.message_incorrect_thing_weird, R.string.dialog_ok) {}
        }
    }

    /**
     * Collects the view model flow. Loading shows the spinner, Success hides it and starts the
     * popup's countdown, and Error maps the exception code to a reaction; codes not listed only
     * hide the spinner. locale comes from the base class.
     */
    private fun sendMobileCode(token: String, action: String,area_code: String, mobile: String, client_identifier: String, re_captcha_token: String) {
        val flow = viewmodel.sendMobileCode(token, action,area_code, mobile, locale, client_identifier, re_captcha_token)
        lifecycleScope?.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            mobilePopupView?.countDown()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            when (it.exception.code) {
                                400000 -> showDialog(R.string.message_incorrect_thing_weird, R.string.dialog_ok) {}
                                400041 -> showDialog(R.string.register_mobile_used, R.string.dialog_ok) {}
                                // 401000, 401011 and 401012 all open ReauthActivity instead of
                                // showing a dialog.
                                401000,
                                401011,
                                401012 -> openActivity(this@ExchangeActivity, ReauthActivity::class.java)

                                401001 -> showDialog(R.string.tr_update_mobile, R.string.dialog_ok, R.string.cn_update_mobile) {}
                                401002 -> showDialog(R.string.user_user_not_exist, R.string.dialog_ok) {}
                                403022 -> forceUpdate()
                                // Restarts through reCAPTCHA with the same arguments; the retried
                                // request carries the token, so another 403018 would start another
                                // round.
                                403018 -> requestReCaptcha(token, action,area_code, mobile, client_identifier)
                                429001 -> showDialog(R.string.tr_recaptcha_sms_send, R.string.dialog_ok, R.string.cn_recaptcha_sms_send) {}
                                429002 -> showDialog(R.string.tr_forbid_sms, R.string.dialog_ok, R.string.cn_forbid_sms) {}
                                503004 -> showDialog(R.string.register_mobile_change_less_than_one_month, R.string.dialog_ok) {}
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Builds the popup once and registers this activity as its listener. isDestroyOnDismiss(false)
     * keeps the instance after dismissal, so later calls just show it again.
     */
    internal fun showPayPalAccountPopup() {
        if (paypalAccountPopupView == null) {
            paypalAccountPopupView = PayPalAccountPopup(this).apply {
                setOnRegisterPayPalListener(this@ExchangeActivity)
            }

            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(paypalAccountPopupView)
        }

        paypalAccountPopupView?.show()
    }

    internal fun showUpdateMobilePopup() {
        if (mobilePopupView == null) {
            mobilePopupView = UpdateMobilePopup(this).apply {
                setOnClickButtonListener(this@ExchangeActivity)
            }

            XPopup.Builder(this).isDestroyOnDismiss(false)
                .asCustom(mobilePopupView)
        }

        // Refreshed on every show, not only on creation, because region, stored mobile and
        // canEditMobile change after each showDeliveryPlace; a null stored mobile becomes "".
        mobilePopupView?.setAccount(userRegion, ServiceManager.accountService.getUserMobile() ?: "", canEditMobile)
        mobilePopupView?.show()
    }

    /**
     * Popup callback. register selects the x-authorization token and the REGISTER_MOBILE action;
     * otherwise it uses x-reauthorization and UPDATE_MOBILE. A missing token is sent as "", and
     * the reCAPTCHA token starts empty and is only filled on a 403018 retry.
     */
    override fun getCode(account: String, register: Boolean) {
        if (register) {
            val token = Preference.getString("x-authorization")
            sendMobileCode(token ?: "", "REGISTER_MOBILE", areaCode, account, androidID, "")
        } else {
            val token = Preference.getString("x-reauthorization")
            sendMobileCode(token ?: "", "UPDATE_MOBILE",areaCode, account, androidID, "")
        }
    }

    /**
     * Handles errors from updates made through the base class with the same dialog mapping. Codes
     * not listed produce no reaction, and unlike sendMobileCode, 401012 does not lead to
     * ReauthActivity here.
     */
    override fun handleUpdateBankError(params: Map<String, Any>, e: ApiException) {
        when (e.code) {
            400000 -> showDialog(R.string.message_incorrect_thing_weird, R.string.dialog_ok) {}
            409004 -> showDialog(R.string.register_mobile_used, R.string.dialog_ok) {}
            401000,
            401011 -> openActivity(this, ReauthActivity::class.java)
            409008 -> showDialog(R.string.bank_account_used, R.string.dialog_ok) {}
            401010 -> showDialog(R.string.account_not_match, R.string.dialog_ok) {}
            403022 -> forceUpdate()
        }
    }

    override fun initView() {
        super.initView()
        bind.navigationToolbar.setBackImageResource(R.mipmap.back_black)

        // Switches the toolbar at a threshold of 50. At scrollY 49 the status bar and toolbar are
        // transparent with the black back icon; at scrollY 50 both take backgroundColor and the
        // other back icon. The status bar is re-initialised on every scroll callback.
        bind.scrollView.setOnXScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < 50) {
                bind.navigationToolbar.setBackImageResource(R.mipmap.back_black)
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
            } else {
                bind.navigationToolbar.setBackImageResource(R.mipmap.back)
                ImmersionBar.with(this)
                    .statusBarColor(R.color.backgroundColor)
                    .statusBarDarkFont(true)
                    .init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.backgroundColor))
            }

            // Receives true while the page is near the top, matching the branch above.
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 200 is acted on. The request codes match those passed to clickAction in
        // showDeliveryPlace: 1000 for the mobile popup, 3000 for the payment-account popup.
        if (resultCode != 200) return
        when (requestCode) {
            1000 -> showUpdateMobilePopup()

            3000 -> showPayPalAccountPopup()
        }
    }

    /**
     * Returns false and opens the mobile popup while no mobile is known, which includes every call
     * before showDeliveryPlace has run; otherwise the event goes ahead.
     */
    override fun onInterceptEvent(): Boolean {
        return if (userMobile.isNullOrEmpty()) {
            showUpdateMobilePopup()
            false
        } else true
    }

    /**
     * Reuses the sensitive-info update. The paypal_account key later makes showDeliveryPlace show
     * the bank-account toast.
     */
    override fun registerPayPal(account: String) {
        updateUserSensitiveInfo(mapOf("paypal_account" to account))
    }

    /**
     * Called after a successful update with the server's user object and the request params; the
     * keys in the params decide which toast appears.
     */
    override fun showDeliveryPlace(obj: Any, map: Map<String, Any>) {
        mobilePopupView?.dismiss()
        paypalAccountPopupView?.dismiss()

        if (map["paypal_account"] != null) {
            showToast(R.string.change_bank_account_success)
        }

        if (map["mobile"] != null) {
            ServiceManager.accountService.updateMobile("")
            showToast(R.string.reauth_success)
        }

        val gson = GsonBuilder().create()
        // Round-trips obj through JSON, so whatever object the response holds is read as a User by
        // matching field names.
        var user: User = gson.fromJson(gson.toJson(obj), User::class.java)
        userRegion = user.region
        userMobile = user.mobile

        // The region lookup sets the area code used in later code requests and the global mobile
        // pattern; an unknown region yields "" for both.
        val oneRegion = RegionManager.serviceRegion[userRegion]
        areaCode = oneRegion?.area_code ?: ""
        Config.mobileRegex = oneRegion?.mobileRegex ?: ""

        ServiceManager.accountService.updateMobile(user.mobile)
        balance = user.points

        // Editing is allowed only when compareDate reports at least one month: months 0 gives
        // false, months 1 or more gives true. The popup receives this flag on its next show.
        val duration = compareDate(user.updated_mobile_at)
        canEditMobile = duration.months >= 1

        bind.catalogueDeliveryPlace.setRemarkTextSize(14f)

        // Sets the row's remark, arrow and enabled state for each delivery type and calls
        // registered() whenever the needed account exists. For "Mobile", only the two listed
        // client names change the row; other client names leave it untouched.
        when (deliveryType) {
            "Mobile" -> {
                if (clientName == "True Money") {
                    if (user.mobile.isNullOrEmpty()) {
                        bind.catalogueDeliveryPlace.setRemark(getString(R.string.add) + "(" + getString(R.string.registered) + ")", R.color.themeRedHeighting)
                        bind.catalogueDeliveryPlace.setArrowGone(true)
                        bind.catalogueDeliveryPlace.setEnabled(true)
                    } else {
                        bind.catalogueDeliveryPlace.setRemark(getString(R.string.delivered_place_after_truemoney), R.color.themeRedHeighting)
                        bind.catalogueDeliveryPlace.setArrowGone(false)
                        bind.catalogueDeliveryPlace.setEnabled(false)
                        registered()
                    }
                } else if (clientName == "IAK") {
                    if (user.mobile.isNullOrEmpty()) {
                        bind.catalogueDeliveryPlace.setRemark(getString(R.string.add) + "(" + getString(R.string.registered) + ")", R.color.themeRedHeighting)
                        bind.catalogueDeliveryPlace.setArrowGone(true)
                        bind.catalogueDeliveryPlace.setEnabled(true)
                    } else {
                        bind.catalogueDeliveryPlace.setRemark(user.mobile, R.color.themeRedHeighting)
                        bind.catalogueDeliveryPlace.setArrowGone(true)
                        bind.catalogueDeliveryPlace.setEnabled(true)
                        registered()
                    }
                }
            }

            "DANA account" -> {
                if (user.mobile.isNullOrEmpty()) {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.add) + "(" + getString(R.string.registered) + ")", R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(true)
                    bind.catalogueDeliveryPlace.setEnabled(true)
                } else {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.delivered_place_after_dana), R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(false)
                    bind.catalogueDeliveryPlace.setEnabled(false)
                    registered()
                }
            }

            "LinkAja account" -> {
                if (user.mobile.isNullOrEmpty()) {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.add) + "(" + getString(R.string.registered) + ")", R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(true)
                    bind.catalogueDeliveryPlace.setEnabled(true)
                } else {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.delivered_place_after_linkaja), R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(false)
                    bind.catalogueDeliveryPlace.setEnabled(false)
                    registered()
                }
            }

            "GoPay account" -> {
                if (user.mobile.isNullOrEmpty()) {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.add) + "(" + getString(R.string.registered) + ")", R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(true)
                    bind.catalogueDeliveryPlace.setEnabled(true)
                } else {
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.delivered_place_after_gopay), R.color.themeRedHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(false)
                    bind.catalogueDeliveryPlace.setEnabled(false)
                    registered()
                }
            }

            "PayPal account" -> {
                // This branch checks paypal_account instead of mobile, and its empty case uses the
                // blue highlight.
                if (user.paypal_account.isNullOrEmpty()) {
                    bind.catalogueDeliveryPlace.setEnabled(true)
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.delivered_place_before_paypal), R.color.themeBlueHeighting)
                    bind.catalogueDeliveryPlace.setArrowGone(true)
                } else {
                    registered()

                    bind.catalogueDeliveryPlace.setEnabled(false)
                    bind.catalogueDeliveryPlace.setArrowGone(false)
                    bind.catalogueDeliveryPlace.setRemark(getString(R.string.paypal_account_title), R.color.themeRedHeighting)
                }
            }

            "My Message" -> {
                bind.catalogueDeliveryPlace.setRemark(getString(R.string.label_my_message), R.color.themeRedHeighting)
                registered()
            }
        }

        // Replaces any earlier listener on each call. With no mobile yet, the popup opens
        // directly; with one, clickAction gets request code 1000 plus the same popup lambda. The
        // payment-account type always goes through clickAction with 3000, while "My Message" and
        // unmatched client names do nothing on click.
        bind.catalogueDeliveryPlace.setOnClickListener {
            when (deliveryType) {
                "Mobile" -> {
                    when (clientName) {
                        "IAK",
                        "True Money" -> {
                            if (userMobile.isNullOrEmpty()) {
                                showUpdateMobilePopup()
                            } else {
                                clickAction(1000) { showUpdateMobilePopup() }
                            }
                        }
                    }
                }

                "DANA account",
                "LinkAja account",
                "GoPay account" -> {
                    if (userMobile.isNullOrEmpty()) {
                        showUpdateMobilePopup()
                    } else {
                        clickAction(1000) { showUpdateMobilePopup() }
                    }
                }

                "PayPal account" -> {
                    clickAction(3000) { showPayPalAccountPopup() }
                }
            }
        }
    }

    /**
     * Both branches send the same params; register chooses registerMobile, otherwise the base
     * class's updateUserSensitiveInfo.
     */
    override fun verifyCode(account: String, code: String, register: Boolean) {
        if (register) {
            val params = mapOf("area_code" to areaCode, "mobile" to account, "verification_code" to code)
            registerMobile(params)
        } else {
            val params = mapOf("area_code" to areaCode, "mobile" to account, "verification_code" to code)
            updateUserSensitiveInfo(params)
        }
    }

    /**
     * Uses the same collection pattern as sendMobileCode. On success, the response data and params
     * go to showDeliveryPlace, and because params include "mobile", the reauth_success toast
     * appears.
     */
    private fun registerMobile(params: Map<String, String>) {
        val flow = viewmodel.registerMobile(params)
        lifecycleScope?.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { showDeliveryPlace(it, params) }
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            // The exception first passes through the base class's handleApiError,
                            // and the returned code is matched; only 401010 and 409004 get a
                            // dialog here.
                            when (handleApiError(it.exception).code) {
                                401010 -> showDialog(R.string.account_not_match, R.string.dialog_ok) {}
                                409004 -> showDialog(R.string.register_mobile_used, R.string.dialog_ok) {}
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
