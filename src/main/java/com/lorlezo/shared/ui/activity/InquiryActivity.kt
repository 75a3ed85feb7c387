/*
 * Collects an inquiry form and, once it passes validation, hands the values to
 * InquiryConfirmActivity as intent extras. The form has one category tag out of six, an email, a
 * title, a description, an optional reference number and uploaded attachments. A file picked
 * through the system document picker is read up to the size limit, Base64-encoded into a data URI
 * and uploaded through InquiryViewModel. Each successful upload is appended to `datas`, which the
 * RecyclerView adapter renders. Tapping the email button or text routes to "/re-auth" with request
 * code 2000; a result code of 200 opens UpdateAccountPopup, whose getCode and verifyCode callbacks
 * request a verification code and then save the new email into `userEmail` and the account
 * service.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.databinding.ActivityInquiryBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.ui.adapter.FileNameAdapter
import com.lorlezo.shared.ui.dialog.UpdateAccountPopup
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.viewmodel.InquiryViewModel
import com.lorlezo.shared.widget.MaterialEditText
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup
import com.lorlezo.shared.router.RouteNavigator
import java.io.ByteArrayOutputStream
import java.io.InputStream

open class InquiryActivity : Hilt_InquiryActivity<ActivityInquiryBinding>(),
    View.OnClickListener, UpdateAccountPopup.OnClickButtonListener {
    /**
     * Null or empty means no email is on record. It is read from the account service in initView
     * and replaced after a successful email update, and the confirm handler refuses to continue
     * while it is empty.
     */
    private var userEmail: String? = null

    /**
     * Backing list shared with mAdapter: uploadFile appends to it and the item child click removes
     * from it. Its file_name values, in list order, become the "attachments" extra on confirm.
     */
    @JvmField
    val datas: MutableList<FileName> = ArrayList()

    /**
     * The adapter holds this same `datas` list, so every change to the list must be followed by a
     * notify call before it shows on screen.
     */
    val mAdapter by lazy { FileNameAdapter(R.layout.item_file_name, datas) }

    /**
     * Passes the request code under the router's request-code field, so the result comes back to
     * onActivityResult with that code; onClick calls this with 2000.
     */
    private fun clickAction(codeToReturn: Int) {
        RouteNavigator.startUri(
            UriRequest(
                this,
                Uri.parse("/re-auth"),
                hashMapOf<String, Any>("com.sankuai.waimai.router.activity.request_code" to codeToReturn)
            )
        )
    }

    /**
     * A tag's position is its index in `data`, and the selection listener, the "find here" link
     * and the confirm handler all rely on it. Each tag view is inflated from item_tag against the
     * flow layout without being attached to it.
     */
    private fun initTagView(context: Context, tagFlowLayout: TagFlowLayout, data: List<String>) {
        val tagAdapter: TagAdapter<String> = object : TagAdapter<String>(data) {
            override fun getView(parent: FlowLayout?, position: Int, s: String?): View? {
                val tvTag = LayoutInflater.from(context)
                    .inflate(R.layout.item_tag, tagFlowLayout, false) as TextView
                tvTag.text = s
                return tvTag
            }
        }
        tagFlowLayout.adapter = tagAdapter
    }

    /**
     * Built on first use in showUpdateEmailPopup and reused after that. Until then the safe calls
     * on it, such as countDown after a code request, do nothing.
     */
    private var emailPopupView: UpdateAccountPopup? = null

    private val viewModel: InquiryViewModel by viewModels()

    /**
     * Reads in chunks of at most 8192 bytes, never asking for more than is left to reach maxBytes,
     * and stops early at end of stream. For example, with maxBytes 5242881 a 6 MB stream yields
     * exactly 5242881 bytes and a 1000-byte stream yields 1000; maxBytes 0 returns an empty array
     * without reading.
     */
    private fun readAtMost(input: InputStream, maxBytes: Int): ByteArray {
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (out.size() < maxBytes) {
            val n = input.read(buffer, 0, minOf(buffer.size, maxBytes - out.size()))
            if (n < 0) break
            out.write(buffer, 0, n)
        }
        return out.toByteArray()
    }

    /**
     * Gathers everything one upload needs: the content bytes, the provider's MIME type for the
     * data URI prefix, and the display name. The name is taken from the first row of the query and
     * falls back to "" when the query returns null or no rows.
     */
    private fun readFileFromUri(uri: Uri) {
        val inputStream = contentResolver.openInputStream(uri)
        val extension = contentResolver.getType(uri)
        // Get the file name
        val fileName = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(0)
            } else {
                ""
            }
        } ?: ""
        // At most one byte past the limit is read into memory before the size check. When
        // openInputStream returns null, nothing is uploaded and no message is shown.
        val binaryData = inputStream?.use { readAtMost(it, 5 * 1024 * 1024 + 1) }

        if (binaryData != null) {
            // Because reading stops at 5242881 bytes, any size above 5242880 means the source is
            // larger than 5 MB. A file of exactly 5242880 bytes is uploaded; one byte more shows
            // the condition dialog instead.
            if (binaryData.size > 5 * 1024 * 1024) {// 5 MB limit
                showDialog(
                    R.string.upload_files_condition,
                    R.string.label_close,
                    onCancelListener = {
                    })
            } else {
                // The payload reads "data:" + MIME type + ";base64," + encoded bytes.
                // Base64.DEFAULT wraps the output with line breaks, and a 5 MB file grows to
                // roughly 7 million characters.
                uploadFile(
                    "INQUIRY",
                    "data:$extension;base64," + Base64.encodeToString(binaryData, Base64.DEFAULT),
                    fileName
                )
            }
        }
    }

    /**
     * The body is empty here. Unless a subclass overrides it, a 403018 error ends the code request
     * with nothing more shown. The callback handed in from getCodeForUpdateEmail re-runs that
     * request with its three arguments as email, client identifier and reCAPTCHA token.
     */
    open fun requestReCaptcha(input: String, client_identifier: String, callback: (String, String, String) -> Unit){}

    // Handles the result of requesting a verification code
    private fun handleGetCodeResponse(result: ResponseResult<String>, input: String, client_identifier: String, callback: (String, String, String) -> Unit) {
        when (result) {
            is ResponseResult.Success -> {
                hideLoading()
                emailPopupView?.countDown()
            }

            is ResponseResult.Error -> {
                hideLoading()
                // Only the mapped codes 403018 and 409002 get a reaction; any other error just
                // ends with the loading indicator hidden.
                when (handleApiError(result.exception).code) {
                    403018 -> {
                        requestReCaptcha(input, client_identifier, callback)
                    }
                    409002 -> {
                        showDialog(
                            R.string.error_field_email_duplicate,
                            R.string.label_close,
                            onCancelListener = {
                            })
                    }
                }
            }
            is ResponseResult.Loading -> {
                showLoading()
            }
        }
    }

    override fun getPageName(): String {
        return "inquiry"
    }

    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.btnRegisterEmail.setOnClickListener(this)
        bind.tvEmail.setOnClickListener(this)
        bind.btnUploadFile.setOnClickListener(this)
        // Only the first matching check decides: position 0 shows the number panel with the survey
        // labels, else position 1 shows it with the exchange labels, and any other selection hides
        // it. The number text is cleared on every non-empty change so a value typed for one
        // category does not carry over. An empty selection leaves the panel and its text as they
        // were, and the category error is hidden on any change.
        bind.flowLayout.setOnSelectListener { selectPosSet ->
            bind.tvErrorEmptyCategory.visibility = View.GONE
            if (selectPosSet.isNotEmpty()) {
                if (selectPosSet.contains(0)) {
                    bind.panel.visibility = View.VISIBLE
                    bind.etNumber.visibility = View.VISIBLE
                    bind.tvNoBusiness.setText(R.string.Inquiry_survey_number)
                    bind.etNumber.setHint(R.string.inquiry_survey_number_placeholder)
                } else if (selectPosSet.contains(1)) {
                    bind.panel.visibility = View.VISIBLE
                    bind.etNumber.visibility = View.VISIBLE
                    bind.tvNoBusiness.setText(R.string.Inquiry_exchange_number)
                    bind.etNumber.setHint(R.string.inquiry_exchange_number_placeholder)
                } else {
                    bind.panel.visibility = View.GONE
                    bind.etNumber.visibility = View.GONE
                }
                bind.etNumber.setText("")
            }
        }
        // Focusing the title resets the error style that a failed title check on confirm applies.
        bind.etTitle.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.etTitle.setFlag(MaterialEditText.Style.NORMAL,false)
            }
        }
        // Focusing the description hides the "less than 5" message and restores the grey stroke
        // that a failed description check on confirm turns red.
        bind.etDescription.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bind.tvErrorLessThan5.visibility = View.GONE
                bind.etDescription.delegate.setStrokeColor(resources.getColor(R.color.colorLightGrey))
            }
        }
        bind.etNumber.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Clears the number error as soon as the text is 20 characters or shorter,
                    // matching the survey rule. The exchange rule of 11 characters is only checked
                    // on confirm.
                    if (s.toString().length <= 20) {
                        bind.etNumber.setFlag(MaterialEditText.Style.NORMAL,false)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        bind.labelFindHere.setOnClickListener {
            // The panel stays visible when every tag is deselected, so the selection may be empty;
            // then nothing happens. Only positions 0 and 1 lead anywhere.
            val iterator = bind.flowLayout.selectedList.firstOrNull()
            // Both branches open "/home" with primary_fragment 3; only secondary_fragment differs,
            // 2 for position 0 and 1 for position 1.
            when (iterator) {
                0 -> {
                    val extra = Bundle()
                    extra.putInt("primary_fragment", 3)
                    extra.putInt("secondary_fragment", 2)

                    UriRequest(this, "/home")
                        .putField("com.sankuai.waimai.router.activity.intent_extra", extra)
                        .start()
                }

                1 -> {
                    val extra = Bundle()
                    extra.putInt("primary_fragment", 3)
                    extra.putInt("secondary_fragment", 1)
                    UriRequest(this, "/home").putField(
                        "com.sankuai.waimai.router.activity.intent_extra",
                        extra
                    ).start()
                }
            }
        }
        // Every check runs without stopping at the first failure, so all error markers update in
        // one tap. `isOK` can only turn false. Title and description are trimmed before their
        // length checks and are sent trimmed.
        bind.btnConfirm.setOnClickListener {
            trackEvent("label_confirm")
            // A set of selected tag positions; its first element in iteration order decides the
            // number rule and the "category" extra.
            val iterator = bind.flowLayout.selectedList
            var isOK = true
            if (iterator.isNullOrEmpty()) {
                bind.tvErrorEmptyCategory.visibility = View.VISIBLE
                isOK = false
            } else {
                bind.tvErrorEmptyCategory.visibility = View.GONE
            }
            if (userEmail.isNullOrEmpty()) {
                bind.tvErrorEmptyEmail.visibility = View.VISIBLE
                isOK = false
            } else {
                bind.tvErrorEmptyEmail.visibility = View.GONE
            }
            var title = bind.etTitle.text.toString()
            var description = bind.etDescription.text.toString()
            title = title.trim()
            description = description.trim()
            // Example: "  Help  " trims to "Help", which has length 4 and fails; "Help!" has
            // length 5 and passes.
            if (title.length < 5) {
                bind.etTitle.setError(getString(R.string.error_field_inquiry_1))
                isOK = false
            } else {
                bind.etTitle.setFlag(MaterialEditText.Style.NORMAL,false)
            }
            if (description.length < 5) {
                bind.tvErrorLessThan5.visibility = View.VISIBLE
                bind.etDescription.delegate.setStrokeColor(resources.getColor(R.color.colorRed))
                isOK = false
            } else {
                bind.tvErrorLessThan5.visibility = View.GONE
                bind.etDescription.delegate.setStrokeColor(resources.getColor(R.color.colorLightGrey))
            }
            var number = bind.etNumber.text.toString()
            number = number.trim()
            // For position 0 the number may be empty or up to 20 characters. For position 1 it
            // must be empty or exactly 11 characters, so "1234567890" (10) fails. Any other
            // category gets no check, but the trimmed text is still sent.
            if (iterator.isNotEmpty()) {
                when (iterator.elementAt(0)) {
                    0 -> {
                        if (number.length > 20) {
                            bind.etNumber.setError(getString(R.string.inquiry_survey_number_error))
                            isOK = false
                        } else {
                            bind.etNumber.setFlag(MaterialEditText.Style.NORMAL,false)
                        }
                    }

                    1 -> {
                        if (number.isNotEmpty() && number.length != 11) {
                            bind.etNumber.setError(getString(R.string.inquiry_exchange_number_error))
                            isOK = false
                        } else {
                            bind.etNumber.setFlag(MaterialEditText.Style.NORMAL,false)
                        }
                    }
                }
            }
            if (isOK) {
                // "category" carries the tag position as an Int, and "email" is non-empty by this
                // point.
                val intent = Intent(this, InquiryConfirmActivity::class.java)
                intent.putExtra("category", iterator.elementAt(0))
                intent.putExtra("title", title)
                intent.putExtra("description", description)
                intent.putExtra("email", userEmail)
                intent.putExtra("number", number)
                // Wrapped in an ArrayList because putStringArrayListExtra only accepts that type.
                val list = ArrayList(datas.map { it.file_name })

                intent.putStringArrayListExtra("attachments", list)
                startActivity(intent)
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTheme).init()
    }

    /**
     * Read from DeviceUtils on every access and sent as the client identifier when a verification
     * code is requested.
     */
    val androidID: String
        get() = DeviceUtils.getUniqueId()

    /**
     * Shows either the register button or the current email, marks the required labels with "*",
     * and fills the category tags in a fixed order. That order defines the positions the rest of
     * the class tests.
     */
    override fun initView() {
        userEmail = ServiceManager.accountService.getUserEmail()
        if (userEmail.isNullOrEmpty()) {
            bind.btnRegisterEmail.visibility = View.VISIBLE
            bind.tvEmail.visibility = View.GONE
        } else {
            bind.btnRegisterEmail.visibility = View.GONE
            bind.tvEmail.visibility = View.VISIBLE
            bind.tvEmail.text = userEmail
        }

        bind.tvTips.text = getString(R.string.Inquiry_category) + "*"
        bind.tvEmailTitle.text = getString(R.string.label_email) + "*"
        bind.tvInquiryTitle.text = getString(R.string.Inquiry_title) + "*"
        bind.tvDescription.text = getString(R.string.Inquiry_description) + "*"
        bind.labelFindHere.paint.flags =
            Paint.UNDERLINE_TEXT_FLAG
        bind.labelFindHere.paint.isAntiAlias = true
        val categoryList =
            listOf(
                getString(R.string.label_survey),
                getString(R.string.label_points),
                getString(R.string.label_quickpoll),
                getString(R.string.label_account),
                getString(R.string.label_entertainment),
                getString(R.string.label_others)
            )
        initTagView(this, bind.flowLayout, categoryList)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = mAdapter
        // Removes only the local row; there is no server call here. The upload button is switched
        // back on because the count has just dropped below the limit.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            datas.removeAt(position)
            mAdapter.notifyItemRemoved(position)
            setUploadFileButton(true)
        }
    }

    /**
     * Request 100 is the document picker, and a result with no data, such as a cancelled pick,
     * does nothing. Request 2000 opens the email popup only when resultCode is exactly 200, which
     * is a custom value and not RESULT_OK. The two checks are independent of each other.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            val uri = data?.data
            uri?.let {
                readFileFromUri(it) // Call function to read the file
            }
        }
        if (resultCode == 200) {
            when (requestCode) {
                2000 -> {
                    showUpdateEmailPopup()
                }
            }
        }
    }

    /**
     * Clickability and colours change together. Passing false makes the button stop responding and
     * turn grey.
     */
    internal fun setUploadFileButton(show: Boolean) {
        bind.btnUploadFile.isClickable = show
        if (show) {
            bind.btnUploadFile.delegate.setStrokeColor(resources.getColor(R.color.colorTheme))
            bind.btnUploadFile.setTextColor(resources.getColor(R.color.colorTheme))
        } else {
            bind.btnUploadFile.delegate.setStrokeColor(resources.getColor(R.color.colorGreyButtonDisable))
            bind.btnUploadFile.setTextColor(resources.getColor(R.color.colorGreyButtonDisable))
        }
    }

    /**
     * The popup is built once with isDestroyOnDismiss(false), so the same instance can be shown
     * again after being dismissed. It is refilled with the current email, or "" when there is
     * none, each time it opens.
     */
    private fun showUpdateEmailPopup() {
        if (emailPopupView == null) {
            emailPopupView = UpdateAccountPopup(this, 1).apply {
                setOnClickButtonListener(this@InquiryActivity)
            }
            XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(emailPopupView)
        }
        emailPopupView?.setAccount(userEmail ?: "")
        emailPopupView?.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_register_email, R.id.tv_email -> {
                clickAction(2000)
            }

            R.id.btn_upload_file -> {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*" // Any type, or use specific MIME type like "image/*"
                }
                // The request code 100 is what onActivityResult matches to read the picked file.
                startActivityForResult(intent, 100)
            }
        }
    }

    /**
     * Each call launches its own collector. With Lifecycle.State.CREATED the block keeps
     * collecting until the activity is destroyed and does not restart. A success that carries null
     * data adds nothing.
     */
    private fun uploadFile(source: String, file: String, fileName: String) {
        val fileUpload = viewModel.uploadFile(source, file, fileName)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                fileUpload.collect { result ->
                    when (result) {
                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.let {
                                datas.add(it)
                                mAdapter.notifyDataSetChanged()
                                // Example: after the fifth successful upload datas.size is 5, so
                                // the button is switched off; removing a row switches it back on.
                                setUploadFileButton(datas.size < 5)
                            }
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            when (result.exception.code) {
                                403022 -> {
                                    forceUpdate()
                                }

                                else -> {
                                    showDialog(
                                        R.string.error_form_upload_file,
                                        R.string.label_close,
                                        onCancelListener = { })
                                }
                            }
                        }

                        is ResponseResult.Loading -> showLoading()
                    }
                }
            }
        }

    }

    /**
     * Callback from UpdateAccountPopup; `mode` is ignored, and the first attempt goes out with an
     * empty reCAPTCHA token.
     */
    override fun getCode(mode: Int, account: String) {
        getCodeForUpdateEmail(account, androidID, "")
    }

    /**
     * Also re-entered through the reCAPTCHA callback with a token, and each entry starts a new
     * collector. That callback passes only three arguments, so rad_str and ticket stay "" on
     * retries.
     */
    fun getCodeForUpdateEmail(
        email: String,
        client_identifier: String,
        re_captcha_token: String = "",
        rad_str: String = "",
        ticket: String = ""
    ) {
        val emailFlow: Flow<ResponseResult<String>> =
            viewModel.getCodeForUpdateEmail(email, client_identifier, re_captcha_token, rad_str, ticket)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                emailFlow.collect { result ->
                    handleGetCodeResponse(result, email, client_identifier) { regeneratedEmail, regeneratedClientIdentifier, token ->
                        getCodeForUpdateEmail(regeneratedEmail,regeneratedClientIdentifier, token)
                    }
                }
            }
        }
    }

    /**
     * Callback from UpdateAccountPopup; `mode` is ignored and the entered code is sent with the
     * account.
     */
    override fun verifyCode(mode: Int, account: String, code: String) {
        updateUserSensitiveInfo(account, code)
    }

    /**
     * Sends the email and code under the keys "email" and "verification_code". On a success with
     * non-null data it updates the email row, `userEmail` and the account service, hides the
     * empty-email error and dismisses the popup.
     */
    fun updateUserSensitiveInfo(email: String, code: String) {
        val updateUserFlow: Flow<ResponseResult<Any>> =
            viewModel.updateUserSensitiveInfo(mapOf("email" to email, "verification_code" to code))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                updateUserFlow.collect { result ->
                    when (result) {
                        is ResponseResult.Success -> {
                            hideLoading()
                            result.let {
                                it.data?.let {
                                    bind.btnRegisterEmail.visibility = View.GONE
                                    bind.tvEmail.visibility = View.VISIBLE
                                    bind.tvEmail.text = email
                                    this@InquiryActivity.userEmail = email

                                    ServiceManager.accountService.updateEmail(email)
                                    bind.tvErrorEmptyEmail.visibility = View.GONE
                                    emailPopupView?.dismiss()
                                }
                            }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            when (result.exception.code) {
                                // This route carries no request code, so its result never comes
                                // back to onActivityResult as 2000.
                                401000, 401011 -> {
                                    RouteNavigator.startUri(this@InquiryActivity, "/re-auth")
                                }
                                401010 -> {
                                    showDialog(
                                        R.string.error_field_veficifation_invalid,
                                        R.string.label_close,
                                        onCancelListener = {
                                        })
                                }

                                // Any code other than 401000, 401010, 401011 and 403022 only hides
                                // the loading indicator.
                                403022 -> {
                                    forceUpdate()
                                }
                            }
                        }
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }

    override
    fun getBinding(): ActivityInquiryBinding {
        return ActivityInquiryBinding.inflate(layoutInflater)
    }
}
