/*
 * Acts as an invisible pass-through screen that works out the user's locale before opening
 * MobileIdentificationActivity. onCreate shrinks the window, reads the access token and SNS bind
 * token from the launch intent, and then either forwards at once when the token is empty or asks
 * UserViewModel for the user's info. An error result or a success result with data forwards both
 * tokens, a locale string and the referral code through gotoMobileVerify, then finishes this
 * activity.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * プロキシ入口途中の本人確認ページ
 */
@AndroidEntryPoint
class ProxyMobileIdentificationActivity : Hilt_ProxyMobileIdentificationActivity() {

    private val viewModel by viewModels<UserViewModel>()

    /**
     * These fields hold the values read in onCreate, and the flow callbacks forward these fields
     * rather than the getUserInfo parameter.
     */
    private var accessToken = ""
    private var snsBindToken = ""

    /**
     * ユーザー情報を取得する
     */
    private fun getUserInfo(accessToken: String) {
        val userFlow = viewModel.getUserInfo(accessToken)
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled once it is
            // destroyed, which finish() brings about after forwarding.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                userFlow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                        }
                        is ResponseResult.Error -> {
                            // On error the locale is just "-", the same separator with no language
                            // or region.
                            gotoMobileVerify(this@ProxyMobileIdentificationActivity.accessToken, this@ProxyMobileIdentificationActivity.snsBindToken,
                                "-")
                            finish()
                        }
                        is ResponseResult.Success -> {
                            // user_localeを取得
                            result.data?.let {
                                gotoMobileVerify(this@ProxyMobileIdentificationActivity.accessToken, this@ProxyMobileIdentificationActivity.snsBindToken,
                                    it.language + "-" + it.region)
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the mobile identification page, passing on the referral code from the launch URI.
     *
     * @param access_token
     * @param snsBindToken
     * @param locale
     */
    private fun gotoMobileVerify(access_token: String, snsBindToken: String, locale: String) {
        val data = this.intent.data
        val referralCode: String = if (data == null) {
            ""
        } else {
            // A missing launch URI or a missing "icode" parameter both yield an empty referral
            // code.
            data.getQueryParameter("icode") ?: ""
        }

        val intent = Intent(this, MobileIdentificationActivity::class.java)
        intent.putExtra("accessToken", access_token)
        intent.putExtra("sns_bind_token", snsBindToken)
        intent.putExtra("user_locale", locale)
        intent.putExtra("referral_code", referralCode)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setGravity(Gravity.START or Gravity.TOP)
        val params = window.attributes
        // Makes the window one pixel wide and high at the top-left corner, so nothing visible is
        // shown while the lookup runs.
        params.width = 1
        params.height = 1
        params.x = 0
        params.y = 0
        window.attributes = params
        accessToken = intent.getStringExtra("accessToken") ?: ""
        snsBindToken = intent.getStringExtra("sns_bind_token") ?: ""
        if (accessToken.isEmpty()) {
            // With no token the user lookup is skipped and the locale is forwarded as an empty
            // string.
            gotoMobileVerify(accessToken, snsBindToken, "")
            finish()
        } else {
            getUserInfo(accessToken)
        }
    }
}
