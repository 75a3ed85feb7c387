/*
 * Shows a confirmation subtitle built from the email intent extra. The close button and the system
 * back key both go through onBack, which opens /home via RouteNavigator.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivityInquiryCompleteBinding
import com.lorlezo.shared.router.RouteNavigator

class InquiryCompleteActivity : BaseActivity<ActivityInquiryCompleteBinding>() {

    override fun getPageName(): String = "inquiry_complete"

    override fun getBinding(): ActivityInquiryCompleteBinding =
        ActivityInquiryCompleteBinding.inflate(layoutInflater)

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.btnClose.setOnClickListener {
            trackEvent("button_home")
            onBack()
        }
    }

    override fun initView() {
        val email = intent.getStringExtra("email")
        // The first string resource takes the email as a format argument, so a missing extra
        // passes null into the formatting.
        val msg1 = getString(R.string.Inquiry_complete_subtitle_1, email)
        val subtitle = msg1 + "\n" + getString(R.string.Inquiry_complete_subtitle_2)
        bind.tvSubtitle.text = subtitle
    }

    override fun onBack() {
        RouteNavigator.startUri(this, "/home")
    }

    /**
     * Sends the system back key through onBack instead of the inherited handling.
     */
    override fun onBackPressed() {
        onBack()
    }

}
