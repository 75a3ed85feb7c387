/*
 * App splash screen: when the shared splash flow calls toLogin, it opens SignupActivity and
 * finishes itself.
 */
package com.lorlezo.rentelix.ui.activity

import com.lorlezo.shared.http.openActivity

class SplashActivity : com.lorlezo.shared.SplashActivity() {

    override fun initView() {
    }

    override fun toLogin() {
        openActivity(this, this, SignupActivity::class.java)
        finish()
    }
}
