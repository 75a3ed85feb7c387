/*
 * Builds the invitation screen. Invitation info is fetched first, and the result decides which
 * view stubs are inflated and which state the inviter section shows. A user with a code gets an
 * invite link built from the web host string, a QR bitmap of that link that can be saved to the
 * media store, and a paged friend list. The friend list shares three pieces of state: datas (the
 * rows shown), store (page-one rows held back) and pageNum, which the footer click moves forward
 * or resets. A user without an inviter who may bind one can type an 8-character code and submit
 * it; on success the input is swapped for the inviter's name. Each network call returns a flow
 * collected in lifecycleScope while the activity is at least CREATED, so collection only stops
 * when the activity is destroyed.
 */
package com.lorlezo.shared.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlezo.shared.R
import com.lorlezo.shared.data.Friend
import com.lorlezo.shared.databinding.ActivityMyFriendsBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.MyFriendAdapter
import com.lorlezo.shared.ui.adapter.SwipeImageAdapter
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.shared.util.CharacterInputFilter
import com.lorlezo.shared.util.QRCodeUtil
import com.lorlezo.shared.viewmodel.MyFriendsViewModel
import com.lorlezo.shared.widget.MaterialConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import com.youth.banner.listener.OnPageChangeListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import java.io.IOException
import java.io.OutputStream

/**
 * openShare and requestPermissions are open so that a subclass can override them; the link and QR
 * download click handlers call them.
 */
@AndroidEntryPoint
open class MyFriendsActivity : Hilt_MyFriendsActivity<ActivityMyFriendsBinding>(), OnPageChangeListener,
    View.OnClickListener,
    SharePopup.OnItemClickListener {

    private val viewModel: MyFriendsViewModel by viewModels()
    /**
     * List handed to the adapter when it is built. The paging code mutates it in place and then
     * calls notifyDataSetChanged.
     */
    private val datas: MutableList<Friend> = mutableListOf()
    /**
     * Stays empty until the invitation-code layout is inflated. At that point it is built from
     * webHost and the code.
     */
    var invitationUrl: String = ""
    var webHost: String = ""
    /**
     * Holds the page-one rows past the sixth. They wait here until the footer is first tapped.
     */
    private val store: MutableList<Friend> = mutableListOf()
    /**
     * Created on first use, which happens either while the friend-list stub is set up or inside a
     * getMyFriends callback.
     */
    private val mAdapter: MyFriendAdapter by lazy { MyFriendAdapter(R.layout.item_my_friends, datas) }
    /**
     * One TextView reused as the adapter footer. Its text switches between the "more" and
     * "collapse" strings as paging advances.
     */
    private val footer: TextView by lazy {
        layoutInflater.inflate(R.layout.footer_my_friend_list, null) as TextView
    }
    /**
     * Set only when the friend-list stub is inflated, which is why getMyFriends reaches it with a
     * safe call.
     */
    private var tvTips: TextView? = null
    /**
     * Page the footer asks for next. It starts at 1, is incremented by the footer, and is rolled
     * back when a later page fails.
     */
    private var pageNum = 1
    private var pageSize = 20

    override fun getBinding(): ActivityMyFriendsBinding {
        return ActivityMyFriendsBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun getPageName(): String {
        return "my_friends"
    }

    override fun initView() {
        webHost = getString(R.string.web_host)
        // Pushes the toolbar down by the status bar height so it sits below the immersive status
        // bar. The cast requires the toolbar's parent to be a RelativeLayout.
        var params = bind.navigationToolbar.layoutParams
        params = params as RelativeLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.navigationToolbar.layoutParams = params
        bind.navigationToolbar.setOnChildClickListener(this)

        // Two step images. onPageSelected maps banner positions 0 and 1 to the matching step
        // texts.
        val adapter = SwipeImageAdapter(
            listOf(
                R.drawable.img_friend_invitation_how_to_step1,
                R.drawable.img_friend_invitation_how_to_step2
            )
        )
        bind.banner.apply {
            // The lifecycle observer ties the banner to this activity. The page listener drives
            // the step title and subtitle.
            setAdapter(adapter).addBannerLifecycleObserver(this@MyFriendsActivity)
            addOnPageChangeListener(this@MyFriendsActivity)
            // Auto loop is off, so pages change only when the user swipes.
            isAutoLoop(false)
        }
        bind.indicator.setupWithViewPager(bind.banner.viewPager2, 2)


    }

    /**
     * Starts the invitation-info request, then wires up the code input, the submit button and the
     * scroll-driven toolbar styling.
     */
    override fun initEvent() {
        getMyInvitationInfo()

        bind.btnSubmit.setOnClickListener(this)
        // The submit button starts unclickable. Only afterTextChanged, once the text is exactly 8
        // characters long, turns it back on.
        bind.btnSubmit.isClickable = false
        // The regex given to CharacterInputFilter matches any character other than ASCII letters
        // and digits. LengthFilter caps the input at 8, the same length afterTextChanged requires.
        bind.etCode.filters = arrayOf(
            CharacterInputFilter("[^a-zA-Z0-9]"),
            InputFilter.LengthFilter(8)
        )
        bind.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Puts the input box back to the NORMAL style on every edit.
                bind.llInput.setFlag(MaterialConstraintLayout.Style.NORMAL, false)
                // For example, "AB12CD34" enables the button with the theme colour. Deleting one
                // character leaves 7, which disables the button and greys it out.
                if (s.toString().length == 8) {
                    bind.btnSubmit.isClickable = true
                    bind.btnSubmit.delegate.setBackgroundColor(resources.getColor(R.color.colorTheme))
                } else {
                    bind.btnSubmit.isClickable = false
                    bind.btnSubmit.delegate.setBackgroundColor(resources.getColor(R.color.colorBlueButtonDisable))
                }
            }

        })

        // Runs on every scroll event with a 50-pixel threshold. At scrollY 49 the bar is
        // transparent with a black back icon; at 50 the status bar and toolbar turn white and the
        // coloured back icon is used.
        bind.nestedScrollView.setOnXScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < 50) {
                ImmersionBar.with(this@MyFriendsActivity).transparentStatusBar().statusBarDarkFont(true).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_black)
            } else {
                ImmersionBar.with(this@MyFriendsActivity).statusBarColor(R.color.colorWhite).statusBarDarkFont(true).init()
                bind.navigationToolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
                bind.navigationToolbar.setBackImageResource(R.drawable.ic_back_color)
            }
            // Passes true while the content is within the top 50 pixels, matching the branch
            // chosen above.
            bind.navigationToolbar.switchStatus(scrollY < 50)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
    }

    /**
     * Positions other than 0 and 1 leave the step texts unchanged.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            bind.tvStepTitle.text = getString(R.string.my_friends_how_to_invite_step1)
            bind.tvStepSubtitle.text = getString(R.string.my_friends_how_to_invite_1)
        } else if (position == 1) {
            bind.tvStepTitle.text = getString(R.string.my_friends_how_to_invite_step2)
            bind.tvStepSubtitle.text = getString(R.string.my_friends_how_to_invite_2)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Only the submit button's id is handled; any other id falls through.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_submit -> {
                trackEvent("label_submit")
                // Sends the trimmed text. With the input filters in place this is at most 8
                // letters or digits.
                postMyInviter(bind.etCode.text.toString().trim())
            }
        }
    }

    /**
     * The flow is built once before collection starts. Because the state is CREATED, the
     * collecting block runs until the activity is destroyed rather than restarting on stop and
     * start.
     */
    private fun getMyInvitationInfo() {
        val flow = viewModel.getMyInvitationInfo()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(result.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            result.data?.also { info ->
                                if (info.invitation_code == null) {
                                    bind.viewStubHowGetInvitationCode.setLayoutResource(R.layout.layout_how_to_get_invitation_code)
                                    val howInflate: View? = bind.viewStubHowGetInvitationCode.inflate()
                                    howInflate?.apply {
                                        // The step numbers are set in code rather than taken from
                                        // the layout.
                                        findViewById<TextView>(R.id.tv_number_one).text = "1"
                                        findViewById<TextView>(R.id.tv_number_two).text = "2"
                                        findViewById<TextView>(R.id.tv_answer_survey).setOnClickListener {
                                            val bundle = Bundle()
                                            bundle.putInt("primary_fragment", 2)
                                            // Routes to "/home" and passes the bundle under the
                                            // router's intent-extra field. This link and the
                                            // point-exchange link differ only in the
                                            // primary_fragment value they put in the bundle.
                                            UriRequest(this@MyFriendsActivity, "/home")
                                                .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                                                .start()
                                        }
                                        findViewById<TextView>(R.id.tv_point_exchange).setOnClickListener {
                                            val bundle = Bundle()
                                            bundle.putInt("primary_fragment", 9)
                                            UriRequest(this@MyFriendsActivity, "/home")
                                                .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                                                .start()
                                        }
                                    }
                                } else {
                                    // The friend list is requested only on this branch, so users
                                    // without an invitation code never load friends.
                                    getMyFriends(pageNum, pageSize)
                                    bind.viewStubInvitationCode.setLayoutResource(R.layout.layout_my_friends_invitation_code)
                                    val inflate: View? = bind.viewStubInvitationCode.inflate()
                                    inflate?.apply {
                                        val tvInvitationLink = findViewById<TextView>(R.id.tv_invitation_link)
                                        // No separator is inserted between host and path. If
                                        // web_host ends in "/", code AB12CD34 gives
                                        // "<web_host>invitation?code=AB12CD34".
                                        invitationUrl = "${webHost}invitation?code=${info.invitation_code}"
                                        tvInvitationLink.text = invitationUrl
                                        tvInvitationLink.setOnClickListener {
                                            trackEvent("ic_share_blue")
                                            openShare()
                                        }
                                        // The copy handler reads this view's own text, which is
                                        // set to the invitation code further down, so a tap copies
                                        // the code.
                                        val btnCopy = findViewById<TextView>(R.id.tv_invitation_code)
                                        btnCopy.setOnClickListener {
                                            trackEvent("ic_copy")
                                            copyToClipboard(btnCopy.text.toString().trim())
                                        }
                                        val qrcode = findViewById<ImageView>(R.id.iv_qrcode)
                                        val download = findViewById<ImageView>(R.id.iv_download)
                                        // The 128x128 bitmap is made once, when the layout
                                        // inflates. If it is null, the download tap does nothing
                                        // and the image view is given null.
                                        val bitmap = QRCodeUtil.generateCode(invitationUrl, 128, 128, null)
                                        download.setOnClickListener {
                                            if (bitmap != null) {
                                                // Android 13 and later check READ_MEDIA_IMAGES;
                                                // older versions check WRITE_EXTERNAL_STORAGE. If
                                                // the check fails, the save is skipped and the
                                                // request hook is called instead.
                                                if (checkoutPermission(
                                                        arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    )
                                                ) {
                                                    saveImageToGallery(this@MyFriendsActivity, bitmap)
                                                } else {
                                                    requestPermissions()
                                                }
                                            }
                                        }
                                        qrcode.setImageBitmap(bitmap)
                                        btnCopy.text = info.invitation_code
                                    }
                                    // The friend-list stub is inflated right after the code stub,
                                    // inside the same branch.
                                    bind.viewStubMyFriends.setLayoutResource(R.layout.layout_my_friends)
                                    val friendList = bind.viewStubMyFriends.inflate()
                                    friendList?.run {
                                        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                                        tvTips = findViewById(R.id.tv_tips)
                                        recyclerView.layoutManager = LinearLayoutManager(this@MyFriendsActivity)
                                        // The header label joins two strings with "/". The header
                                        // is added before the adapter is attached to the
                                        // RecyclerView.
                                        val header = layoutInflater.inflate(R.layout.header_my_friend_list, null)
                                        val tvUsername = header.findViewById<TextView>(R.id.tv_username)
                                        tvUsername.text =
                                            "${getString(R.string.label_username)}/${getString(R.string.my_friends_list_friends_status_p131)}"
                                        mAdapter.addHeaderView(header)
                                        val emptyView = layoutInflater.inflate(R.layout.layout_empty_friend, null)
                                        // The adapter shows this view while it has no data rows,
                                        // for example when the first page comes back empty.
                                        mAdapter.setEmptyView(emptyView)
                                        recyclerView.adapter = mAdapter
                                    }
                                }
                                // This check is independent of the invitation-code branch. If an
                                // inviter exists, the name is shown and the input hidden. If
                                // binding is allowed, the input is shown instead. Otherwise the
                                // whole inviter section is hidden.
                                if (info.inviter_username != null) {
                                    bind.apply {
                                        sectionInviterTitle.visibility = View.VISIBLE
                                        sectionInviter.visibility = View.VISIBLE
                                        tvInviter.visibility = View.VISIBLE
                                        tvInputTips.visibility = View.GONE
                                        llInput.visibility = View.GONE
                                        val enter =
                                            "${getString(R.string.label_username)}: ${info.inviter_username}"
                                        // Styling starts one past the first colon, so it covers
                                        // the space and the name. For "Name: bob", indexOf(":") is
                                        // 4 and the span covers indices 5 to 9, which is " bob".
                                        tvInviter.text = enter.toSpanned(enter.indexOf(":") + 1, enter.length)
                                    }
                                } else if (info.can_bind_inviter) {
                                    bind.apply {
                                        sectionInviterTitle.visibility = View.VISIBLE
                                        sectionInviter.visibility = View.VISIBLE
                                        tvInviter.visibility = View.GONE
                                        tvInputTips.visibility = View.VISIBLE
                                        llInput.visibility = View.VISIBLE
                                    }
                                } else {
                                    bind.apply {
                                        sectionInviterTitle.visibility = View.GONE
                                        sectionInviter.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getMyFriends(pageNum: Int, pageSize: Int) {
        val flow = viewModel.getMyFriends(pageNum, pageSize)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {

                        }
                        is ResponseResult.Error -> {
                            // Rolls the field back only when a later page fails and the field
                            // still points at that page. For example, if the field is 3 and page 3
                            // fails, it becomes 2 and the next footer tap retries page 3. Page 1
                            // is never rolled back.
                            if (pageNum > 1 && this@MyFriendsActivity.pageNum == pageNum) this@MyFriendsActivity.pageNum = pageNum - 1
                            handleApiError(result.exception)
                        }
                        is ResponseResult.Success -> {
                            // A missing pager makes total 0.
                            val pagination = result.meta.pager
                            var totalPages = pagination?.last ?: 0
                            var total = pagination?.total ?: 0
                            result.data?.apply {
                                // A non-empty first page shows the three-line guide tips and feeds
                                // the split into datas and store.
                                if (pageNum == 1 && isNotEmpty()) {
                                    // 第一页只显示6个记录，其余通过底部按钮加载
                                    tvTips?.apply {
                                        visibility = View.VISIBLE
                                        text = "${getString(R.string.my_friends_list_guide_1)}\n${getString(R.string.my_friends_list_guide_2)}\n${
                                            getString(R.string.my_friends_list_guide_3)
                                        }"

                                    }
                                    if (size > 6) {
                                        datas.addAll(subList(0, 6))
                                        store.addAll(subList(6, size))
                                        // Example with total 45 and pageSize 20. Page one gives
                                        // datas 6 and store 14. Tap 1 appends store, giving 20.
                                        // Tap 2 loads page 2, giving 40. Tap 3 loads page 3,
                                        // giving 45, and the footer becomes "collapse". Tap 4
                                        // equals total, so it clears both lists and refetches page
                                        // 1.
                                        footer.setOnClickListener {
                                            // total is captured from the page-one response, so
                                            // every tap compares against that count.
                                            if (datas.size == total) {
                                                datas.clear()
                                                store.clear()
                                                mAdapter.notifyDataSetChanged()
                                                this@MyFriendsActivity.pageNum = 1
                                                getMyFriends(this@MyFriendsActivity.pageNum, this@MyFriendsActivity.pageSize)
                                            } else if (datas.size <= 6) {
                                                datas.addAll(store)
                                                if (datas.size == total) {
                                                    footer.setText(R.string.label_collapse)
                                                }
                                                mAdapter.notifyDataSetChanged()
                                            } else {
                                                this@MyFriendsActivity.pageNum++
                                                getMyFriends(this@MyFriendsActivity.pageNum, this@MyFriendsActivity.pageSize)
                                            }
                                        }
                                        // The footer is (re)installed on every page-one load with
                                        // more than six rows, and its text is reset to "more"
                                        // after a collapse.
                                        mAdapter.setFooterView(footer)
                                        footer.setText(R.string.label_more)
                                    } else {
                                        // A first page of one to six rows is shown whole, and no
                                        // footer is installed.
                                        datas.addAll(this)
                                    }
                                } else {
                                    // Later pages are appended here, and so is an empty first
                                    // page. When the row count reaches total, the footer switches
                                    // to "collapse".
                                    datas.addAll(this)
                                    if (datas.size == total) {
                                        footer.setText(R.string.label_collapse)
                                    }
                                }
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onItemClick(type: Int) {

    }

    /**
     * Uses the same loading and error handling as the info request, plus a field error for one
     * specific error code.
     */
    private fun postMyInviter(code: String) {
        val flow = viewModel.postMyInviter(code)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            val error = handleApiError(result.exception)
                            // handleApiError returns the parsed error. Only code 403021 marks the
                            // input box with the referral-invalid message; any other code has no
                            // extra handling here.
                            if (error.code == 403021) {
                                bind.llInput.setError(getString(R.string.error_field_referral_invalid))
                            }
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // On success this shows the same inviter layout as the inviter branch
                            // in getMyInvitationInfo, using inviter_username from this response.
                            result.data?.also { info ->
                                bind.apply {
                                    sectionInviterTitle.visibility = View.VISIBLE
                                    sectionInviter.visibility = View.VISIBLE
                                    tvInviter.visibility = View.VISIBLE
                                    tvInputTips.visibility = View.GONE
                                    llInput.visibility = View.GONE
                                    val enter =
                                        "${getString(R.string.label_username)}: ${info.inviter_username}"
                                    tvInviter.text = enter.toSpanned(enter.indexOf(":") + 1, enter.length)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun copyToClipboard(text: String) {
        // clipboard
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and carries the plain text only.
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Called when the invitation link is tapped.
     */
    open fun openShare() {

    }

    /**
     * Called from the QR download tap when checkoutPermission returns false.
     */
    open fun requestPermissions() {

    }

    private fun checkoutPermission(permissionArray: Array<String>): Boolean {
        // Below API 23 permissions are granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        var isGrantedAll = true
        for (permission in permissionArray) {
            // ANDs the result for every permission; because && short-circuits, the check stops
            // after the first denial. An empty array returns true.
            isGrantedAll = isGrantedAll && (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED)

        }
        return isGrantedAll
    }

    private fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        // The file name is the app name plus the current millisecond time, for example
        // "<app_name>_1700000000000.png", so repeated saves do not collide.
        val fileName = "${getString(R.string.app_name)}_${System.currentTimeMillis()}.png"
        val contentValue = ContentValues()
        // RELATIVE_PATH exists only from Android 10. On older versions the media store picks the
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValue.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        contentValue.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        val contentResolver = context.contentResolver
        // If insert returns null, nothing is written and the method returns quietly.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValue)
        uri.let {
            if (it != null) {
                var outputStream: OutputStream? = null
                try {
                    outputStream = contentResolver.openOutputStream(it)
                    // Writes PNG data into the new media entry. An IOException is printed, and the
                    // stream is closed in finally whether or not compress succeeded.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Applies bold and the theme colour over the range from start up to but not including end.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the spans.
     */
    private fun String.toSpanned(start: Int, end: Int): SpannableString {
        val spannable = SpannableString(this)
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorTheme)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

}
