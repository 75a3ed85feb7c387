/*
 * Forced-upgrade screen. The only exit it offers is the update button, which logs an event and
 * sends the user to this app's store listing; back presses are ignored.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.rentelix.databinding.ActivityUpdateVersionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateVersionActivity : Hilt_UpdateVersionActivity<ActivityUpdateVersionBinding>() {
    override fun initView() {

    }

    override fun getPageName(): String {
        return "force_upgrade"
    }

    override fun initEvent() {
        bind.btnUpdate.setOnClickListener {
            // 更新版本按鈕
            trackEvent("force_update_btn")

            val packageName: String = packageName
            openMarket(packageName)
        }
    }

    /**
     * Tries the market: scheme first. If no activity handles it, the ActivityNotFoundException
     * leads to the Play Store web page for the same package id.
     */
    private fun openMarket(appPackageName: String) {
        if (TextUtils.isEmpty(appPackageName)) return

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    override fun getBinding(): ActivityUpdateVersionBinding {
        return ActivityUpdateVersionBinding.inflate(layoutInflater)
    }

    /**
     * Left empty and without a call to super, so pressing back never closes this screen.
     */
    override fun onBackPressed() {
        // do nothing
    }
}
