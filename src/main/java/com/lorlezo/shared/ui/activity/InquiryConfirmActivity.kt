/*
 * Shows a read-only summary of an inquiry that arrives through intent extras, then submits it
 * through InquiryViewModel and opens the completion screen. initView reads the extras, maps the
 * category index to a label and an uppercase code, and shows the number row only for survey or
 * points inquiries that have a number. It also wires the send button to postInquiry. postInquiry
 * collects the view model's result flow, toggling the loading indicator and passing errors to
 * handleApiError. initEvent switches the toolbar style by scroll position.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityInquiryConfirmBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.viewmodel.InquiryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * InquiryConfirmActivity
 * 問い合わせ確認画面
 */
@AndroidEntryPoint
class InquiryConfirmActivity : Hilt_InquiryConfirmActivity<ActivityInquiryConfirmBinding>() {
    /**
     * viewModel:InquiryViewModel
     */
    private val viewModel: InquiryViewModel by viewModels()

    override fun initEvent() {
        // The scroll listener below passes true to switchStatus while the vertical offset is under
        // 50 px: scrollY 30 gives true, and 80 gives false.
        bind.navigationToolbar.setOnChildClickListener(this)
        //switch toolbar style depending on scroll position
        bind.nestedScrollView.setOnXScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }
    }

    /**
     * Init Views.
     */
    override fun initView() {
        //setting email
        val email = intent.getStringExtra("email") ?: ""
        //setting category
        val category = intent.getIntExtra("category", 0)
        //setting exchange number
        val number = intent.getStringExtra("number") ?: ""
        //setting title
        val title = intent.getStringExtra("title") ?: ""
        //setting description
        val description = intent.getStringExtra("description") ?: ""
        //setting attachments
        val attachments = intent.getStringArrayListExtra("attachments") ?: arrayListOf()
        // Missing extras fall back to empty strings, category 0 and an empty list, so an intent
        // without a category is shown and sent as a survey.
        bind.tvEmail.text = email
        // c stays empty when category is outside 0 to 5. In that case tvCategory keeps its layout
        // text and an empty code is posted.
        var c = ""
        // Each index sets both the visible label and the code sent to the server; for example,
        // category 2 shows the quickpoll label and sends "QUICKPOLL".
        when (category) {
            0 -> {
                bind.tvCategory.text = getString(R.string.label_survey)
                c = "SURVEY"
            }

            1 -> {
                bind.tvCategory.text = getString(R.string.label_points)
                c = "POINTS"
            }

            2 -> {
                bind.tvCategory.text = getString(R.string.label_quickpoll)
                c = "QUICKPOLL"
            }

            3 -> {
                bind.tvCategory.text = getString(R.string.label_account)
                c = "ACCOUNT"
            }

            4 -> {
                bind.tvCategory.text = getString(R.string.label_entertainment)
                c = "ENTERTAINMENT"
            }

            5 -> {
                bind.tvCategory.text = getString(R.string.label_others)
                c = "OTHERS"
            }
        }
        // For points with a non-empty number, the row is labelled as an exchange number. Otherwise
        // the label, value and divider keep their layout visibility.
        if (category == 1) {
            if (number.isNotEmpty()) {
                bind.labelNumber.setText(R.string.Inquiry_exchange_number)
                bind.labelNumber.visibility = View.VISIBLE
                bind.tvNumber.visibility = View.VISIBLE
                bind.dividerLine.visibility = View.VISIBLE
            }
        }
        //setting survey number
        if (category == 0) {
            // The survey case uses the same three views, so only the label text differs between
            // the two categories.
            if (number.isNotEmpty()) {
                bind.labelNumber.setText(R.string.Inquiry_survey_number)
                bind.labelNumber.visibility = View.VISIBLE
                bind.tvNumber.visibility = View.VISIBLE
                bind.dividerLine.visibility = View.VISIBLE
            }
        }
        // The text is set for every category; the visibility set above decides whether it is seen.
        bind.tvNumber.text = number
        bind.tvInquiryTitle.text = title
        bind.tvDescription.text = description
        // Each attachment string becomes one row, shown as is.
        bind.listView.adapter =
            ArrayAdapter(this, R.layout.simple_list_item, attachments)
        //send
        bind.btnSend.setOnClickListener {
            // The tracking event is recorded before the request starts, so it counts every tap,
            // including ones that later fail.
            trackEvent("inquiry_confirmation_send_button")
            // The number goes in both places; the view model sends the one the category takes:
            // survey_number for SURVEY, exchange_unique_number for POINTS.
            postInquiry(c,title,description,email,number,number,attachments)
        }
    }

    override fun getBinding(): ActivityInquiryConfirmBinding {
        return ActivityInquiryConfirmBinding.inflate(
            layoutInflater
        )
    }

    /**
     * postInquiry
     * Sends the inquiry and opens the completion screen on success.
     */
    private fun postInquiry(
        category: String,
        title: String,
        content: String,
        email: String,
        number: String,
        exchangeId: String,
        attachments: ArrayList<String>
    ) {
        // Each tap builds a new flow and a new collector, and the activity's locale is sent along
        // with the form values.
        val flow = viewModel.postInquiry(category,title,content,email,locale,number,exchangeId,attachments)
        lifecycleScope?.launch {
            // A CREATED lifecycle is only left on destroy, so collection keeps running through
            // stop and start and is cancelled when the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    if (it is ResponseResult.Loading) {
                        showLoading()
                    } else if (it is ResponseResult.Error) {
                        hideLoading()
                        handleApiError(it.exception)
                    } else if (it is ResponseResult.Success) {
                        hideLoading()
                        // A Success with null data hides the loading indicator but does not
                        // navigate, so the user stays on this screen.
                        if (it.data != null) {
                            val intent = Intent(this@InquiryConfirmActivity, InquiryCompleteActivity::class.java)
                            // Only the email is forwarded to the completion screen.
                            intent.putExtra("email",email)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * getPageName: ページ識別名。
     */
    override fun getPageName(): String {
        // The fixed identifier matches the prefix of the send-button event name.
        return "inquiry_confirmation"
    }
}
