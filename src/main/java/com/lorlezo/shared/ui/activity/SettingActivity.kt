/*
 * A settings screen that sends row taps to router destinations, shows the app version, keeps an
 * ad-target switch in sync with the server and lets the user change the password through a popup.
 * Each server call gets a flow from SettingViewModel and collects it in lifecycleScope: Loading
 * shows the loading indicator, while Success or Error hides it before handling the result. The
 * showingAdTarget flag lets the switch listener tell server-driven changes from user taps. The
 * password row may first need re-authentication, and onActivityResult then reopens the popup.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivitySettingBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.dialog.UpdatePasswordPopup
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.SettingViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(), View.OnClickListener,
    UpdatePasswordPopup.OnUpdatePasswordListener {

    private val viewmodel: SettingViewModel by viewModels()
    /**
     * Created on the first show and kept with isDestroyOnDismiss(false), so later shows reuse the
     * same popup. It is dismissed only after a successful password update.
     */
    var popupView: UpdatePasswordPopup? = null
    /**
     * Filled in initView from the "mobile" extra; it is empty when that extra is absent.
     */
    private var userId: String = ""
    /**
     * Read from the "password_encrypt" extra (false when absent) and passed unchanged with every
     * password update.
     */
    private var encrypt: Boolean = false
    /**
     * True only while getAdTarget writes the server's state into the switch, so the checked-change
     * listener returns early instead of echoing that state back through updateAdTarget.
     */
    private var showingAdTarget = false

    /**
     * Looked up from PackageManager on each read, with flags 0. It feeds the version row's remark
     * in initEvent.
     */
    private val appVersion: String
        get() {
            val packageInfo =
                packageManager.getPackageInfo(
                    this.packageName,
                    0
                )

            return packageInfo.versionName
        }

    /**
     * If the view model reports that re-authentication is needed, the action is not run or stored.
     * The re-auth page opens with requestCode in the router's request-code extra, and
     * onActivityResult must repeat the action for that code. Otherwise the action runs at once.
     */
    private fun clickAction(requestCode: Int, action: () -> Unit) {
        if (viewmodel.isNeedReauth()) {
            // Re-authenticate first; the result comes back through onActivityResult
            val request = UriRequest(
                this,
                Uri.parse("/re-auth"),
                hashMapOf("com.sankuai.waimai.router.activity.request_code" to requestCode)
            )
            Router.startUri(request)
        } else {
            action.invoke()
        }
    }

    private fun getAdTarget() {
        val flow = viewmodel.getAdTarget()
        lifecycleScope.launch {
            // The collecting block runs while the activity is at least CREATED and is cancelled
            // when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let { data ->
                                val adStatus = data.status
                                // Only the exact string "ACTIVE" checks the toggle; any other
                                // status, null included, unchecks it. A null payload leaves the
                                // toggle untouched. Showing the server's state sends no update.
                                showingAdTarget = true
                                bind.switchBtn.isChecked = adStatus == "ACTIVE"
                                showingAdTarget = false
                            }
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }
                    }
                }
            }
        }
    }

    private fun showUpdatePasswordPopup() {
        if (popupView == null) {
            popupView = UpdatePasswordPopup(this)
            popupView?.setOnUpdatePasswordListener(this)
            XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(popupView)
        }
        popupView?.show()
    }

    /**
     * Sends the chosen status, then sets the switch to the status in the server's reply. For
     * example, tapping the switch on and getting "ACTIVE" back keeps it checked. A reply with null
     * data leaves the switch and the stored preference alone.
     */
    private fun updateAdTarget(status: String) {
        val flow = viewmodel.updateAdTarget(status)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let { data ->
                                val adStatus = data.status
                                bind.switchBtn.isChecked = adStatus == "ACTIVE"
                                if (adStatus == "ACTIVE") {
                                    // 重置广告ID更新时间
                                    Preference.put("adIdUpdatedAt", 0L)
                                }
                            }
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }
                    }
                }
            }
        }
    }

    override fun getPageName(): String =
        "setting"

    override fun getBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        // Status bar colour is the theme colour; fitsSystemWindows keeps content from drawing
        // under the bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTheme).init()
    }

    /**
     * Both values fall back to defaults when the launching intent lacks the extras.
     */
    override fun initView() {
        userId = intent.getStringExtra("mobile") ?: ""
        encrypt = intent.getBooleanExtra("password_encrypt", false)
    }

    override fun initEvent() {
        bind.catalogueUpdatePassword.setOnClickListener(this)
        bind.catalogueLink.setOnClickListener(this)
        bind.catalogueNotification.setOnClickListener(this)
        bind.catalogueDeleteAccount.setOnClickListener(this)
        bind.toolbar.setOnChildClickListener(this)
        bind.tvTermsofuse.setOnClickListener(this)
        bind.tvPrivacyPolicy.setOnClickListener(this)
        bind.catalogueVersion.setRemark(appVersion, R.color.colorTheme)

        // Maps the checked state to "ACTIVE" or "INACTIVE" and sends it, unless getAdTarget is the
        // one changing the switch.
        bind.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            if (showingAdTarget) return@setOnCheckedChangeListener
            val status = if (isChecked) "ACTIVE" else "INACTIVE"
            updateAdTarget(status)
        }
        // Runs after the listener is installed, so the initial server state relies on
        // showingAdTarget to avoid firing an update.
        getAdTarget()
    }

    /**
     * Dispatches on the view id. A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.catalogue_link -> {
                trackEvent("settings_link_account_title")
                Router.startUri(this, "/user/settings/third-party")
            }

            R.id.catalogue_notification -> {
                trackEvent("label_notification")
                Router.startUri(this, "/user/settings/notification")
            }

            R.id.catalogue_delete_account -> {
                trackEvent("settings_delete_account_title")
                openActivity(this, DeleteAccountActivity::class.java)
            }

            R.id.catalogue_update_password -> {
                trackEvent("settings_update_password")
                // The request code 4000 must match the branch in onActivityResult that reopens the
                // popup after re-authentication.
                clickAction(4000) {
                    showUpdatePasswordPopup()
                }
            }

            R.id.tv_termsofuse -> {
                Router.startUri(this, "/terms-of-use")
            }

            R.id.tv_privacy_policy -> {
                Router.startUri(this, "/privacy-policy")
            }
        }
    }

    /**
     * Called by the popup with the entered password, paired with the encrypt flag taken from the
     * intent.
     */
    override fun updatePassword(password: String) {
        updateUserSensitiveInfo(password, encrypt)
    }

    /**
     * On success the popup is dismissed and a completion toast is shown. On error the popup is
     * left as it is.
     */
    fun updateUserSensitiveInfo(password: String, encrypt: Boolean) {
        val flow = viewmodel.updateUserSensitiveInfo(password, encrypt)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            popupView?.dismiss()
                            showToast(R.string.settings_update_password_complete)
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            // These codes get their own reaction. Any other error code goes to
                            // handleApiError, as in the ad-target flows.
                            when (result.exception.code) {
                                403022 -> forceUpdate()
                                // Unlike clickAction, this request carries no request code.
                                401000, 401011 -> Router.startUri(this@SettingActivity, "/re-auth")
                                else -> handleApiError(result.exception)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only request code 4000 with result code 200 reopens the password popup. Any other code or
     * result is ignored after the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            4000 -> {
                if (resultCode == 200) {
                    showUpdatePasswordPopup()
                }
            }
        }
    }
}
