/*
 * Shows delivery details passed in as intent extras: the address and an estimated date that
 * initView formats with the pattern "yyyy.MM.dd". The verify button and onBack both start a router
 * request to /home that carries a Bundle of fragment indices under the router's intent-extra key.
 * They differ only in which indices they put in that Bundle.
 */
package com.lorlezo.shared.ui.activity

import android.os.Bundle
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivityExchangeCompleteBinding
import com.lorlezo.shared.util.parseUTC
import com.sankuai.waimai.router.core.UriRequest

class ExchangeCompleteActivity : BaseActivity<ActivityExchangeCompleteBinding>() {

    override fun getPageName(): String = "point_exchange_complete"

    override fun getBinding(): ActivityExchangeCompleteBinding =
        ActivityExchangeCompleteBinding.inflate(layoutInflater)

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.verifyButton.setOnClickListener {
            trackEvent("point_exchange_go_to_exchange_history")
            val bundle = Bundle()
            // Two indices are set here, whereas onBack sets only primary_fragment.
            bundle.putInt("primary_fragment", 3)
            bundle.putInt("secondary_fragment", 4)

            UriRequest(this, "/home")
                .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                .start()
        }
    }

    override fun initView() {
        val deliveryPlace = intent.getStringExtra("delivery_address")
        val deliveryDate = intent.getStringExtra("estimate_delivery_date")

        bind.deliveryPlace.setText(deliveryPlace)
        // If the date extra is missing, the safe call yields null, so the field gets null and
        // parseUTC is never called.
        bind.estimatedDeliveryDate.setText(deliveryDate?.parseUTC("yyyy.MM.dd"))

    }

    override fun onBack() {
        val bundle = Bundle()
        bundle.putInt("primary_fragment", 7)

        UriRequest(this, "/home")
            .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
            .start()
    }

}
