/*
 * Extends the shared forgot-password screen with a region selector, so that the mobile number is
 * sent and verified together with an area code through SOMyAccountViewModel. initView inflates the
 * region layout and chains it before the mobile input, and initEvent loads the default region and
 * wires up the picker. areaCode is shared state: setDefaultRegion fills it only while it is empty,
 * onItemClick overwrites it, and sending, verifying and the picker all read it. Each request
 * returns a ResponseResult flow collected in lifecycleScope, where Loading shows the loader and
 * Success or Error moves to the next step or opens a dialog. A 403018 error on sending asks for a
 * reCAPTCHA token and resends with it, and a successful verification opens ResetPasswordActivity.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.Constants
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.isNumeric
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.Region
import com.lorlezo.rentelix.ui.dialog.RegionPicker
import com.lorlezo.rentelix.util.RegionManager
import com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.launch

class ForgotPasswordActivity : com.lorlezo.shared.ui.activity.ForgotPasswordActivity(), RegionPicker.OnItemClickListener {

    private lateinit var ivFlag: ImageView
    private lateinit var regionView: View
    /**
     * An empty value means no region has been chosen yet, which setDefaultRegion checks before it
     * applies the default.
     */
    private var areaCode = ""
    //region picker view
    private var pickPopupView: RegionPicker? = null

    private val outViewModel: SOMyAccountViewModel by viewModels()

    override fun initView() {
        super.initView()
        // The layout must be set before inflate, and a ViewStub can be inflated only once because
        // inflating removes the stub from its parent.
        bind.regionStub.layoutResource = R.layout.region_layout
        regionView = bind.regionStub.inflate()
        ivFlag = regionView.findViewById<ImageView>(R.id.iv_flag)

        val set = ConstraintSet()
        // Cloning copies the container's current constraints, so the connects below change only
        // these three ids and leave the other constraints as they were.
        set.clone(bind.mobileContainer)
        //Region
        set.connect(R.id.container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // Together with the next connects, this chains region, mobile input and button from the
        // parent's start to its end.
        set.connect(R.id.container, ConstraintSet.END, R.id.et_mobile, ConstraintSet.START)
        //Mobile input
        set.connect(R.id.et_mobile, ConstraintSet.START, R.id.container, ConstraintSet.END)
        set.connect(R.id.et_mobile, ConstraintSet.END, R.id.btn_getCode, ConstraintSet.START)
        //GetCode button
        set.connect(R.id.btn_getCode, ConstraintSet.START, R.id.et_mobile, ConstraintSet.END)
        set.connect(R.id.btn_getCode, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(bind.mobileContainer)
    }

    override fun initEvent() {
        super.initEvent()
        // The fetch is asynchronous, so the picker can be opened before the default arrives, and a
        // region picked first is kept.
        getDefaultRegion()
        regionView.setOnClickListener {
            showRegionPicker(regionView)
        }
    }

    override fun getCode(mobile: String, client_identifier: String, re_captcha_token: String) {
        // The first send always carries an empty token, and a token is added only on the retry
        // after 403018.
        sendMobileCode(areaCode, mobile, client_identifier, "")
    }

    override fun verifyCode(mobileNumber: String, code: String) {
        val outFlow = outViewModel.verifyCode(areaCode, mobileNumber, code)
        lifecycleScope.launch {
            // Collection starts each time the lifecycle reaches CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                outFlow.collect {
                    when (it) {
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Only these codes open a dialog; any other error just hides the
                            // loader after handleApiError.
                            when (handleApiError(it.exception).code) {
                                401002, 403009 -> {
                                    showDialog(R.string.phone_incorrect_msg, R.string.confirm) {}
                                }
                                403013 -> {
                                    showDialog(R.string.verify_code_error_msg, R.string.confirm) { }
                                }
                                else -> { }
                            }
                        }
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A Success with null data only hides the loader and opens no page.
                            it.data?.apply { gotoResetPage(authorization_token) }
                        }
                    }
                }
            }
        }
    }

    private fun getDefaultRegion() {
        val outFlow = outViewModel.getDefaultRegion()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                outFlow.collect {
                    when (it) {
                        is ResponseResult.Error -> {
                            handleApiError(it.exception)
                            // On failure the default falls back to the "PH" key, so a region can
                            // still be set.
                            setDefaultRegion("PH")
                        }
                        is ResponseResult.Loading -> {
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A null region field falls back to "PH" as well.
                            it.data?.apply { setDefaultRegion(region ?: "PH") }
                        }
                    }
                }
            }
        }
    }

    /**
     * The token reaches the callback only when it is non-empty, and a failure leads to no
     * callback.
     */
    override fun requestReCaptcha(input: String, client_identifier: String, callback: (String, String, String) -> Unit) {
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        val client = SafetyNet.getClient(this)
        val task = client.verifyWithRecaptcha(siteKey)
        task.addOnSuccessListener(this) { response ->
            val userResponseToken = response.tokenResult
            if (!userResponseToken.isNullOrEmpty()) {
                callback(input, client_identifier, userResponseToken)
            }
        }.addOnFailureListener(this) { exception ->
            if (exception is ApiException) {
                // the failure is not handled
            }
        }
    }

    // requests a reCAPTCHA token and resends the mobile code with it
    private fun requestReCaptcha(area_code: String, input: String, client_identifier: String) {
        val siteKey = "YOUR_RECAPTCHA_SITE_KEY"
        val client = SafetyNet.getClient(this)
        val task = client.verifyWithRecaptcha(siteKey)
        task.addOnSuccessListener(this) { response ->
            val userResponseToken = response.tokenResult
            if (!userResponseToken.isNullOrEmpty()) {
                // If this resend fails again with 403018, the same prompt-and-resend cycle runs
                // once more.
                sendMobileCode(area_code, input, client_identifier, userResponseToken)
            }
        }.addOnFailureListener(this) { exception ->
            if (exception is ApiException) {
                // the failure is reported below
            }
            // This dialog appears on every failure, whether or not it is an ApiException.
            showDialog(R.string.message_incorrect_thing_weird, R.string.confirm) {}
        }
    }

    private fun sendMobileCode(area_code: String, mobile: String, client_identifier: String, re_captcha_token: String) {
        val outFlow = outViewModel.sendMobileCode("",
            "FORGOT_PASSWORD",
            area_code, mobile,
            locale,
            client_identifier,
            re_captcha_token)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                outFlow.collect {
                    when (it) {
                        is ResponseResult.Error -> {
                                    hideLoading()
                                    val apiError = handleApiError(it.exception)
                                    when (apiError.code) {
                                        401001 -> {
                                            showDialog(R.string.phone_not_exists, R.string.confirm, R.string.sign_in) {
                                            }
                                        }
                                        401002, 403009 -> {
                                            showDialog(R.string.phone_incorrect_msg, R.string.confirm) {}
                                        }
                                        403018 -> {
                                            // Once the token arrives, it is passed to
                                            // sendMobileCode together with the same area code and
                                            // mobile number.
                                            requestReCaptcha(area_code, mobile, client_identifier)
                                        }
                                        else -> {
                                        }
                                    }
                                }
                        is ResponseResult.Loading -> {
                                    showLoading()
                                }
                        is ResponseResult.Success -> {
                                    hideLoading()
                                    // After a successful send the button reads "resend", the timer
                                    // text is cleared and shown, and the countdown restarts from
                                    // the shared constant.
                                    bind.getCodeButton.setText(R.string.resend_string)
                                    bind.timerText.setText("")
                                    bind.timerText.visibility = View.VISIBLE
                                    restart(Constants.SEND_MOBILE_VERIFICATION_COUNTDOWN)
                                }
                    }
                }
            }
        }
    }

    fun setDefaultRegion(key: String) {
        val serviceRegion = RegionManager.serviceRegion
        // An unknown key uses the "PH" entry, and if neither entry exists nothing changes.
        val region = serviceRegion[key] ?: serviceRegion["PH"]
        region?.apply {
            // Example: if the user picks a region before the default request returns, areaCode is
            // already set and the late default is ignored.
            if (areaCode.isEmpty()) {
                areaCode = area_code
                ivFlag.setImageResource(flag)
                // The qualified name assigns the activity's property, because inside apply a bare
                // mobileRegex would resolve to the region's own.
                this@ForgotPasswordActivity.mobileRegex = this.mobileRegex
            }
        }
    }

    override fun onInterceptTextHandlerEvent(content: String) {
        // The region view is shown only for numeric input longer than two characters, so "0917"
        // shows it and "09" hides it.
        if (content.isNumeric() && content.length > 2) {
            regionView.visibility = View.VISIBLE
        } else {
            regionView.visibility = View.GONE
        }
    }

    private fun showRegionPicker(v: View) {
        hideSoftInputFromWindow()
        // The picker is built, attached and filled with data only on the first call, and later
        // calls reuse it.
        if (pickPopupView == null) {
            pickPopupView = RegionPicker(this)
            pickPopupView?.setOnItemClickListener(this)
            // attach the picker as a popup anchored at the region view
            XPopup.Builder(this)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(v)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(pickPopupView)
            pickPopupView?.setData()
        }
        // Each time the picker opens, it preselects the current area code.
        pickPopupView?.setSelectedItem(areaCode)
        pickPopupView?.show()
    }

    override fun onItemClick(key: String, value: Region) {
        areaCode = value.area_code
        ivFlag.setImageResource(value.flag)
        mobileRegex = value.mobileRegex
        // Setting the trimmed text again fires the input's text listeners now that mobileRegex has
        // changed, and the cursor is then moved to the end.
        val content = bind.mobileInput.text.toString().trim()
        if (content.isNotEmpty()) {
            bind.mobileInput.setText(content)
            bind.mobileInput.setSelection(content.length)
        }
    }

    private fun hideSoftInputFromWindow(){
        // If no view has focus, nothing is hidden.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE)
        this.currentFocus?.let {
            (imm as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun gotoResetPage(token: String?) {
        val intent = Intent(this, ResetPasswordActivity::class.java)
        // The token is passed under the "accessToken" extra and launched through the base class's
        // launcher.
        intent.putExtra("accessToken", token)
        launcher.launch(intent)
    }
}
