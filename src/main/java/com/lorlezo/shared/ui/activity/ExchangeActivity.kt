/*
 * Shows an item that can be bought with points, lets the user choose a quantity within
 * server-given limits, and passes the choice on to a confirmation screen. initEvent reads the
 * content identifier from the intent and loads user info. Only after that succeeds does it request
 * the item details, which fill the views and set the unit price and quantity bounds that the text
 * watcher and buttons rely on. The watcher reports whether the quantity is valid through
 * checkQuantity, and the activity copies the view model's buttonState flow onto the next button.
 * Subclasses override showDeliveryPlace, handleUpdateBankError and onInterceptEvent; the base
 * versions do nothing or return true.
 */
package com.lorlezo.shared.ui.activity

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityExchangeBinding
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.addComma
import com.lorlezo.shared.ui.dialog.NoticePopup
import com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModel
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.core.BasePopupView
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator
import com.lxj.xpopup.XPopup
import java.time.LocalDate
import java.time.format.DateTimeFormatter

open class ExchangeActivity : Hilt_ExchangeActivity<ActivityExchangeBinding>(), View.OnClickListener {
    private val shareViewModel: ExchangeItemInfoViewModel by viewModels()

    /**
     * Checked against the total cost before continuing and forwarded to the confirmation screen;
     * this class never assigns it.
     */
    var balance = 0
    /**
     * Points per unit from the item response; until that arrives it is 0, so every computed total
     * is 0.
     */
    private var unitPrice = 0
    var deliveryType = ""
    /**
     * Both bounds default to 1 until the item details replace them.
     */
    private var min_order_quantity = 1
    private var max_order_quantity = 1
    /**
     * Gson serialization of the whole item response, forwarded under the "data" key.
     */
    private var dataJson = ""
    var clientName = ""

    override fun getPageName(): String =
        "point_exchange_item_detail"

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun getBinding(): ActivityExchangeBinding {
        return ActivityExchangeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Pushes the toolbar down by the status bar height so it sits below the status bar instead
        // of under it.
        var layoutParams = bind.navigationToolbar.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.navigationToolbar.layoutParams = layoutParams

        // Placeholder quantity; replaced with min_order_quantity once the item details load.
        bind.numberInput.setText("1")

        val flow = shareViewModel.buttonState
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    bind.nextButton.isEnabled = it
                    bind.nextButton.delegate.init()
                }
            }
        }
    }

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)

        // A missing extra becomes an empty identifier rather than null.
        var contentIdentifier = getIntent().getStringExtra("content_identifier")
            ?: ""
        // Starts the load chain: user info first, then the item details.
        getUserInfo(contentIdentifier)

        var textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every text change, including setText calls from the buttons and the item
            // loader. Empty text counts as 0. Example: min 2, max 5, unitPrice 300 and text "5"
            // give minus enabled, plus disabled, a valid quantity and a price of 1500 shown with
            // addComma.
            override fun afterTextChanged(editable: Editable?) {
                var s = bind.numberInput.getText().toString().trim()
                var count = if (s.length == 0) 0 else s.toInt()
                bind.minusIcon.isEnabled = count > min_order_quantity
                bind.plusIcon.isEnabled = count < max_order_quantity
                // Valid only when min_order_quantity ≤ count ≤ max_order_quantity. With empty
                // text, count 0 is below a minimum of 1, so the next button is reported invalid.
                var isOk = !(count > max_order_quantity || min_order_quantity > count)
                shareViewModel.checkQuantity(isOk)
                var price = count * unitPrice
                bind.point.text = addComma(price) + getString(R.string.label_point)
            }
        }

        bind.numberInput.addTextChangedListener(textWatcher)

        // Decrements the parsed text by one. The watcher then recomputes button states and the
        // price from the new text.
        bind.minusIcon.setOnClickListener {
            bind.numberInput.clearFocus()
            var count: Int = bind.numberInput.getText().toString().trim().toInt()
            count = count - 1
            bind.numberInput.setText("${count}")
        }

        bind.plusIcon.setOnClickListener {
            bind.numberInput.clearFocus()
            var text = bind.numberInput.getText().toString().trim()
            if (text.length > 0) {
                var count = text.toInt()
                count = count + 1
                bind.numberInput.setText("${count}")
            } else {
                // Empty text resets to the minimum quantity instead of becoming 1.
                bind.numberInput.setText("${min_order_quantity}")
            }
        }

        bind.nextButton.setOnClickListener {
            trackEvent("point_exchange_button")
            // Subclasses can return false from onInterceptEvent to block navigation entirely.
            if (onInterceptEvent()) {
                var bundle = Bundle()
                var numberStr = bind.numberInput.getText().toString()
                var number = numberStr.toInt()
                // Example: balance 1000, unitPrice 300 and quantity 4 give a cost of 1200, which
                // exceeds the balance, so NoticePopup is shown and nothing is sent.
                if (balance < (unitPrice * number)) {
                    val popup: BasePopupView = NoticePopup(this)
                    XPopup.Builder(this).asCustom(popup)
                    popup.show()
                    return@setOnClickListener
                }

                // These keys form the bundle the confirmation route receives through the router's
                // intent-extra field.
                bundle.putString("data", dataJson)
                bundle.putInt("balance", balance)
                bundle.putInt("quantity", numberStr.toInt())

                bundle.putString("content_identifier", contentIdentifier)
                bundle.putString("delivery_address", bind.catalogueDeliveryPlace.getRemark())
                bundle.putString("delivery_type", deliveryType)
                UriRequest(this, "/exchange/confirm")
                    .putField("com.sankuai.waimai.router.activity.intent_extra", bundle).start()
            }
        }
    }

    // Sends the user to re-authentication when required, otherwise runs the action.
    fun clickAction(requestCode: Int, action: () -> Unit) {
        // The request code goes under the router's request-code key, so the re-auth screen starts
        // with that code; the action is not run in this branch.
        if (shareViewModel.isNeedReauth()) {
            RouteNavigator.startUri(
                UriRequest(
                    this,
                    Uri.parse("/re-auth"),
                    hashMapOf<String, Any>("com.sankuai.waimai.router.activity.request_code" to requestCode)
                )
            )
        } else {
            action()
        }
    }

    /**
     * Hook with no base behaviour. It is called with the user info and an empty map after the item
     * loads, and with the update result and its params after updateUserSensitiveInfo succeeds.
     */
    open fun showDeliveryPlace(obj: Any, map: Map<String, Any>) {}

    /**
     * Second step of the load chain, run only from getUserInfo's success branch.
     */
    private fun getSpecificExchangeMethod(userInfo: Any, contentIdentifier: String) {
        val flow = shareViewModel.getSpecificExchangeMethod(contentIdentifier, locale)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            val data = result.data
                            // Null data leaves all views and fields unchanged.
                            data?.let {
                                Glide.with(this@ExchangeActivity).load(
                                    it.image
                                ).into(bind.coverImage)

                                bind.name.text = it.name
                                bind.detail.text = it.detail
                                bind.point.text = addComma(it.unit_price) + getString(R.string.label_point)

                                // Example: estimate_delivery_days of 3 shows the date three days
                                // after today, formatted as year.month.day.
                                val dateTimeFormatter =
                                    DateTimeFormatter.ofPattern("yyyy.MM.dd")
                                val now = LocalDate.now()
                                val date: LocalDate = now.plusDays(
                                    it.estimate_delivery_days.toLong()
                                )
                                bind.arrivalDate.text = date.format(dateTimeFormatter)

                                // Kept so the next button can forward it as delivery_type.
                                deliveryType = it.delivered_place
                                clientName = it.client_name?: ""

                                // Bounds are assigned before the setText below, so the watcher it
                                // triggers checks the new minimum against the new bounds.
                                unitPrice = it.unit_price
                                min_order_quantity = it.min_order_quantity
                                max_order_quantity = it.max_order_quantity
                                bind.numberInput.setText(min_order_quantity.toString())
                                // Shows the total for the minimum quantity, the same value the
                                // watcher just computed.
                                bind.point.text = addComma(min_order_quantity * it.unit_price) + getString(R.string.label_point)

                                dataJson = GsonBuilder().create().toJson(it)

                                showDeliveryPlace(userInfo, mapOf<String, Any>())

                                // Each note is inflated as its own row and appended to
                                // importantNotesLayout; the layout is not cleared first.
                                for( item in it.important_notes) {
                                    val textView =
                                        layoutInflater.inflate(R.layout.view_dotview, null) as TextView
                                    textView.text = item
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                    bind.importantNotesLayout.addView(textView)
                                }

                                // Joins the notes with a newline after each one, so the text ends
                                // with a trailing newline.
                                if (it.other_notes != null) {
                                    bind.otherNotesDivider.visibility = View.VISIBLE
                                    bind.otherNotes.visibility = View.VISIBLE
                                    var note: String = ""
                                    it.other_notes?.forEach {
                                        note += "$it\n"
                                    }
                                    bind.otherNotes.text = note
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Not called in this class. On success it passes the result together with the original params
     * to showDeliveryPlace; on error it passes the params and exception to handleUpdateBankError.
     */
    fun updateUserSensitiveInfo(params: Map<String, Any>) {
        val flow = shareViewModel.updateUserSensitiveInfo(params)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleUpdateBankError(params, result.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            val data = result.data
                            data?.let {
                                showDeliveryPlace(it, params)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hook with no base behaviour, so update errors are ignored unless a subclass overrides it.
     */
    open fun handleUpdateBankError(params: Map<String, Any>, e: ApiException) {

    }

    /**
     * First step of the load chain. Successful non-null user info triggers the item request, and
     * null data stops the chain there.
     */
    private fun getUserInfo(contentIdentifier: String) {
        val flow = shareViewModel.getUserInfo()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            val data = result.data
                            data?.let {
                                getSpecificExchangeMethod(it, contentIdentifier)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports a registered state of true to the view model.
     */
    fun registered() {
        shareViewModel.verifyRegisterState(true)
    }

    override fun onClick(v: View?) {
        // No branches, so toolbar child clicks have no effect in the base class.
        when (v?.id) {
        }
    }

    /**
     * The base version always allows the next-button flow.
     */
    open fun onInterceptEvent(): Boolean {
        return true
    }
}
