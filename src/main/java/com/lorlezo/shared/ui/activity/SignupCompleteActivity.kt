/*
 * Last signup screen. Tapping next logs an event and calls answerProfileSurvey, an empty hook that
 * subclasses fill in. Going back reports login success (false) to the account service instead of
 * running the base onBack.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivitySignupCompleteBinding
import com.lorlezo.shared.service.ServiceManager

open class SignupCompleteActivity : BaseActivity<ActivitySignupCompleteBinding>() {

    override fun getBinding() = ActivitySignupCompleteBinding.inflate(layoutInflater)

    override fun getPageName(): String = "sign_up_complete"

    override fun initView() {

    }

    override fun onBack() {
        ServiceManager.accountService.notifyLoginSuccess(false)
    }

    override fun initEvent() {
        // Toolbar child clicks are routed to this activity's own handler.
        bind.toolbar.setOnChildClickListener(this)
        bind.tvNext.setOnClickListener {
            trackEvent("signup_complete_profiling")
            answerProfileSurvey()
        }
    }

    open fun answerProfileSurvey() {

    }

}
