/*
 * Shows a confirmation screen for exchanging points for an item and then places the order.
 * initView reads the item JSON, quantity, balance, address and id from Intent extras and fills the
 * views. The OK button either orders at once or, when the view model asks for it, first opens a
 * ReauthPopup. A successful reauth, whether through the listener's reauth or through sharedReAuth,
 * saves the returned token and a timestamp in Preference and retries order with the stored id and
 * quantity. A successful order opens ExchangeCompleteActivity.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.databinding.ActivityExchangeConfirmBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.ui.dialog.NoticePopup
import com.lorlezo.shared.ui.dialog.ReauthPopup
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.ExchangeConfirmViewModel
import com.google.gson.GsonBuilder
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint
import com.lorlezo.shared.router.RouteNavigator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExchangeConfirmActivity : Hilt_ExchangeConfirmActivity<ActivityExchangeConfirmBinding>(), ReauthPopup.OnReauthListener {
    private val viewmodel: ExchangeConfirmViewModel by viewModels()
    /**
     * Created once by showReauthPopupView and then reused; dismissed after a successful reauth.
     */
    private var popupView: ReauthPopup? = null

    /**
     * id and quantity are kept as fields so the retry after reauth repeats the same order;
     * initView must set them before any click.
     */
    private var id = ""
    private var quantity = 0
    private var deliveryPlace = ""

    override fun getPageName() = "point_exchange_confirmation"

    override fun getBinding() = ActivityExchangeConfirmBinding.inflate(layoutInflater)

    override fun initView() {
        // The "data" extra holds the item as JSON and must be present and valid, because the
        // parsed result is used directly below.
        val parsedObject = intent.getStringExtra("data")
        deliveryPlace = intent.getStringExtra("delivery_address") ?: ""
        // A missing "balance" extra counts as 0, which makes the remaining points negative.
        val balance = intent.getIntExtra("balance", 0)
        id = intent.getStringExtra("content_identifier") ?: ""
        quantity = intent.getIntExtra("quantity", 0)
        // Gson builds the ExchangeItem whose image, name, unit_price and estimate_delivery_days
        // fill the views.
        val itemObject: ExchangeItem = GsonBuilder().create().fromJson(parsedObject, ExchangeItem::class.java)

        Glide.with(this).load(itemObject.image).into(bind.coverImage)
        bind.name.text = itemObject.name
        bind.point.text = "${itemObject.unit_price.addComma()}${getString(R.string.label_point)}"
        val subTotal = quantity
        // Uses the plural string when the quantity is above 1 and the singular string for 0 or 1.
        bind.subtotal.text =
            "${getString(R.string.point_exchange_subtotal)}(${
                if (subTotal > 1)
                    getString(R.string.point_exchange_quantity_counts, subTotal.toString())
                else
                    getString(R.string.point_exchange_quantity_count, subTotal.toString())
            })"
        bind.totalPoint.text =
            "${(itemObject.unit_price * quantity).addComma()} ${getString(R.string.label_point)}"
        // Remaining points are the balance minus the total; for example, unit_price 1200, quantity
        // 3 and balance 5000 give a total of 3600 and 1400 remaining.
        bind.restPoint.text =
            "${(balance - itemObject.unit_price * quantity).addComma()} ${getString(R.string.label_point)}"
        bind.deliveryPlace.text = deliveryPlace
        // Counts from today's local date; with 5 estimated days, the shown date is five days ahead
        // in yyyy.MM.dd form.
        val arrivalDate = LocalDate.now().plusDays(itemObject.estimate_delivery_days.toLong())
        val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
        val formattedDate = arrivalDate.format(formatter)
        bind.arrivalDate.text = formattedDate

        val termsOfUse = getString(R.string.point_exchange_important_term_agree_app)
        // Links in the HTML terms text are passed to RouteNavigator after en dashes are replaced
        // with plain hyphens.
        bind.termsOfUse.setHtml(termsOfUse) {
            RouteNavigator.startUri(this, it.replace("–", "-"))
        }
    }

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.okButton.setOnClickListener {
            trackEvent("label_next")
            // The view model decides whether a fresh reauth is required before ordering; otherwise
            // the order goes out with the fields set in initView.
            if (viewmodel.isNeedReauth()) {
                showReauthPopupView()
            } else order(id, quantity)
        }
    }

    private fun order(id: String, quantity: Int) {
        // The flow is built once, before launch, so collection restarts on the same flow object.
        val flow = viewmodel.exchangeOrder(id, quantity)
        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Only these codes get their own handling; any other error code just
                            // hides the loading view.
                            when (it.exception.code) {
                                400153 -> {
                                    val popupView = NoticePopup(this@ExchangeConfirmActivity)
                                    XPopup.Builder(this@ExchangeConfirmActivity)
                                        .asCustom(popupView)
                                    popupView.show()
                                }
                                // These codes reopen the reauth popup, and a successful reauth
                                // calls order again.
                                401000, 401011 -> { showReauthPopupView() }
                                403022 -> { forceUpdate() }
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A Success with null data hides loading but does not navigate.
                            it.data?.let {
                                // The completion screen gets the address from this screen and the
                                // estimated delivery date from the response.
                                startActivity(
                                    Intent(
                                        this@ExchangeConfirmActivity,
                                        ExchangeCompleteActivity::class.java
                                    ).putExtra(
                                        "delivery_address",
                                        deliveryPlace
                                    ).putExtra(
                                        "estimate_delivery_date",
                                        it.estimate_delivery_date
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showReauthPopupView() {
        // The null check keeps a single ReauthPopup, so the listener is registered only once.
        if (popupView == null) {
            popupView = ReauthPopup(this)
            XPopup.Builder(this).asCustom(popupView)
            popupView?.setOnReauthListener(this)
        }
        popupView?.show()
    }

    /**
     * Called by ReauthPopup through OnReauthListener; the entered mobile is sent as a one-entry
     * map under "mobile".
     */
    override fun reauth(mobile: String) {
        val flow = viewmodel.reAuth(mapOf(Pair("mobile", mobile)))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            // The error goes through handleApiError first, and only code 400014
                            // shows the reauth error dialog with a close button.
                            val errorCode = handleApiError(it.exception).code
                            if (errorCode == 400014) {
                                showDialog(
                                    R.string.error_field_reauth,
                                    R.string.label_close
                                ) {}
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { response ->
                                Preference.put("x-reauthorization", response.authorization_token)
                                Preference.put("last_reauth_timestamp", System.currentTimeMillis())
                                popupView?.dismiss()
                                order(id, quantity)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as reauth but backed by viewmodel.sharedReAuth; it is public and not part of the
     * OnReauthListener interface.
     */
    fun sharedReAuth(mobile: String) {
        val flow = viewmodel.sharedReAuth(mapOf(Pair("mobile", mobile)))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            val errorCode = handleApiError(it.exception).code
                            if (errorCode == 400014) {
                                showDialog(
                                    R.string.error_field_reauth,
                                    R.string.label_close
                                ) {}
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { response ->
                                Preference.put("x-reauthorization", response.authorization_token)
                                Preference.put("last_reauth_timestamp", System.currentTimeMillis())
                                popupView?.dismiss()
                                // Retries the pending order with the id and quantity set in
                                // initView.
                                order(id, quantity)
                            }
                        }
                    }
                }
            }
        }
    }
}
