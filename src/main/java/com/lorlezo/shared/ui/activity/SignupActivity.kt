/*
 * Shows a three-slide intro banner and a login button, and turns a sign-in response into the next
 * screen. The login button logs an event and calls toSignupForm. The server's result goes through
 * handleResult: loading shows a spinner, an error shows a dialog for three known codes, and a
 * success is passed to requestLoginSuccess, which branches on the response meta code. toSignupForm
 * and handleSpecificResult have empty bodies here, so subclasses must override them to open the
 * form or handle other success codes. The three page-change callbacks are left empty.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.os.Bundle
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.databinding.ActivitySignupBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.adapter.GalleryAdapter
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.core.UriRequest
import com.youth.banner.listener.OnPageChangeListener
import com.lorlezo.shared.router.RouteNavigator

open class SignupActivity : BaseActivity<ActivitySignupBinding>(), OnPageChangeListener {

    override fun getPageName(): String = "app_index"

    override fun getBinding() = ActivitySignupBinding.inflate(layoutInflater)

    override fun initView() {
        // Each slide is a single-entry map from a drawable to its caption, and the list order is
        // the slide order.
        val images = listOf(
            mapOf(R.drawable.img_slide1 to getString(R.string.intro_benefit_1)),
            mapOf(R.drawable.img_slide2 to getString(R.string.intro_benefit_2)),
            mapOf(R.drawable.img_slide3 to getString(R.string.intro_benefit_3))
        )
        bind.banner.setAdapter(GalleryAdapter(images))
            .addBannerLifecycleObserver(this)
        bind.banner.addOnPageChangeListener(this)
        bind.indicator.setupWithViewPager(bind.banner.viewPager2, 3)
    }

    override fun initEvent() {
        bind.btnLogin.setOnClickListener {

            trackEvent("signup_with_mobile")
            toSignupForm()
        }
    }

    /**
     * Both callers reach this hook. The button passes the default empty string, while a 200000
     * success passes bind_token, which may be null.
     */
    open fun toSignupForm(bindToken: String? = "") {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Both the Error and Success branches hide the loading view before doing anything else, so a
     * spinner from Loading is cleared whichever way the request ends.
     */
    fun handleResult(result: ResponseResult<SignInResult>) {

        when(result) {
            is ResponseResult.Loading -> { showLoading() }
            is ResponseResult.Error -> {
                hideLoading()
                val error = handleApiError(result.exception)
                // Only these three codes show a dialog. Any other error code leaves the screen as
                // it is after hiding the loading view. The first two dialogs finish the activity
                // from their action, and the third has an empty action.
                when (error.code) {
                    401001 -> showDialog(
                      R.string.denied_des,
                      R.string.label_close,
                      R.string.denied_title
                    ) { finish() }
                    401002 -> showDialog(
                      R.string.error_field_signin_not_found,
                      R.string.label_close
                    ) { finish() }
                    409001 -> showDialog(
                      R.string.error_field_mobile_sns_duplicate,
                      R.string.label_close
                    ) { }
                }
            }
            is ResponseResult.Success -> {
                hideLoading()
                requestLoginSuccess(result)
            }
        }

    }

    private fun requestLoginSuccess(result: ResponseResult.Success<SignInResult>) {
        // Branches on the meta code of a successful response. For example, 201001 opens
        // ReactivateActivity with the authorization token under "accessToken". A code with no
        // branch here goes to handleSpecificResult.
        when (result.meta.code) {
            200000 -> {
                toSignupForm(result.data?.bind_token)
            }
            201001 -> {
                startActivity(Intent(this@SignupActivity, ReactivateActivity::class.java).apply {
                    putExtra("accessToken", result.data?.authorization_token)
                })
            }
            201002 -> {
                // The bundle is attached as the router's activity intent-extra field, so the
                // /get-mobile screen receives "accessToken" as an intent extra.
                val bundle = Bundle()
                bundle.putString("accessToken", result.data?.authorization_token)
                RouteNavigator.startUri(UriRequest(this, "/get-mobile")
                    .putField("com.sankuai.waimai.router.activity.intent_extra", bundle))
            }
            201003 -> {
                // Saves the token under "x-authorization", the same key UriProxyActivity reads to
                // decide whether the user is logged in.
                Preference.put("x-authorization", result.data?.authorization_token)
                RouteNavigator.startUri(this@SignupActivity, "/init-setting")
            }
            // 201000 also saves the token but opens no route here, leaving the next step to the
            // account service's login-success notification.
            201000 -> {
                Preference.put("x-authorization", result.data?.authorization_token)
                ServiceManager.accountService.notifyLoginSuccess(false)
            }
            else -> handleSpecificResult(result)
        }
    }

    open fun handleSpecificResult(result: ResponseResult.Success<SignInResult>) {
    }

}
