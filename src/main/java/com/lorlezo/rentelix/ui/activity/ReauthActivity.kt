/*
 * Extends the shared ReauthActivity, limiting the mobile number field to 13 characters and sending
 * reauthentication through the shared sharedReAuth.
 */
package com.lorlezo.rentelix.ui.activity

import android.text.InputFilter
import com.lorlezo.shared.databinding.ActivityReauthBinding

class ReauthActivity : com.lorlezo.shared.ui.activity.ReauthActivity() {
    override fun initView() {
        super.initView()
        // 设置手机号输入长度限制
        (bind as ActivityReauthBinding).etMobile.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(13))
    }

    override fun reauth(mobile: String) {
        sharedReAuth(mobile)
    }
}
