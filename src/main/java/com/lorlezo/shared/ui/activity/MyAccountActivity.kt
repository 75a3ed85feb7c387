/*
 * Runs the user's account screen: it loads the profile, lets the user change username, avatar and
 * email, and opens related screens. Each server call comes from MyAccountViewModel as a flow of
 * ResponseResult, collected in lifecycleScope. Loading shows the loader, while Error and Success
 * hide it. Results go to the open hooks showUserInfo and handleError, which are empty here, so a
 * subclass supplies display, error handling, permission, mobile, bank and reCAPTCHA behaviour.
 * Popups are built once and reused, and they call back into this activity through getCode,
 * verifyCode and updateUsername. An avatar change runs selectImage, onResult, uploadFile and then
 * updateUserInfo with the returned file name.
 */
package com.lorlezo.shared.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.databinding.ActivityMyAccountBinding
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.dialog.UpdateAccountPopup
import com.lorlezo.shared.ui.dialog.UpdateUserNamePopup
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.util.GlideEngine
import com.lorlezo.shared.util.ImageCompressEngine
import com.lorlezo.shared.util.ImageCropEngine
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.MyAccountViewModel
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.impl.BottomListPopupView
import com.sankuai.waimai.router.core.UriRequest

import com.lorlezo.shared.widget.NavigationToolbar.OnChildClickListener
import com.lxj.xpopup.XPopup
import com.lorlezo.shared.router.RouteNavigator

import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.launch

/**
 * The activity is the listener for the popups, the toolbar and the image picker, so their results
 * arrive here.
 */
open class MyAccountActivity : BaseActivity<ActivityMyAccountBinding>(), View.OnClickListener, UpdateAccountPopup.OnClickButtonListener, UpdateUserNamePopup.OnUpdateUsernameListener, OnChildClickListener, OnResultCallbackListener<LocalMedia> {

    /**
     * Source of every flow this screen collects: profile, updates, verification codes and uploads.
     */
    private val shareViewModel: MyAccountViewModel by viewModels()
    /**
     * Prefills the email popup each time it opens; null is shown as an empty field.
     */
    var userEmail: String? = ""

    var requestUpdateMobile: Boolean = false

    /**
     * Read each time the username popup opens, to enable or disable editing.
     */
    var canEditUserName: Boolean = true
    var canEditMobile: Boolean = true

    /**
     * Passed to the settings screen from onMenu. It stays empty until it is set, which here
     * happens after a verified mobile change.
     */
    var userMobile: String = ""

    /**
     * Built on the first photo tap and kept, since the popup is not destroyed on dismiss.
     */
    private var photoPopupView: BottomListPopupView? = null
    internal var emailPopupView: UpdateAccountPopup? = null
    internal var userNamePopupView: UpdateUserNamePopup? = null

    override fun getBinding(): ActivityMyAccountBinding {
        return ActivityMyAccountBinding.inflate(layoutInflater)
    }

    /**
     * Passed to the picture selector's setLanguage. It is open so subclasses can return their own
     * value.
     */
    open fun getLanguage(): Int {
        return 2
    }

    override fun initView() {}

    override fun getPageName(): String {
        return "my_account"
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    /**
     * Every listed view routes to onClick except the toolbar, which reports to onMenu. The launch
     * extra is read before the first profile fetch.
     */
    override fun initEvent() {
        bind.catalogueMobile.setOnClickListener(this)
        bind.catalogueSetting.setOnClickListener(this)
        bind.catalogueEmail.setOnClickListener(this)
        bind.catalogueBank.setOnClickListener(this)
        bind.catalogueMyMessage.setOnClickListener(this)
        bind.catalogueLogout.setOnClickListener(this)
        bind.catalogueSupport.setOnClickListener(this)
        bind.ivEditUsername.setOnClickListener(this)
        bind.ivEditPhoto.setOnClickListener(this)
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.rbCheckIn.setOnClickListener(this)
        bind.rbMyFriends.setOnClickListener(this)
        bind.rbTicket.setOnClickListener(this)
        requestUpdateMobile = intent.getBooleanExtra("request_update_mobile", false)
        getUserInfo()
    }

    /**
     * Plain profile fetch, used at start and again after a mobile change is verified.
     */
    private fun getUserInfo() {
        val userInfo = shareViewModel.getUserInfo()
        // Collection runs in the activity's lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope?.launch {
            userInfo.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleApiError(result.exception)
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        val data = result.data
                        // Data that is not a map is ignored. No request went with a plain fetch,
                        // so the request map is empty and no update toast shows.
                        if (data is Map<*, *>) {
                            showUserInfo(emptyMap(), data, bind.ivAvatar)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared path for username changes, avatar set or removal. The same params go to showUserInfo
     * on success and to handleError on failure.
     */
    internal fun updateUserInfo(params: Map<String, Any?>) {
        val flow = shareViewModel.updateUserInfo(params)
        lifecycleScope?.launch {
            flow.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        val error = handleApiError(result.exception)
                        // Error code 400038 gets a duplicate-username dialog on top of the generic
                        // handling.
                        if (error.code == 400038) {
                            showDialog(R.string.error_field_username_duplicated, R.string.label_close) {}
                        }
                        // Runs for every error, including 400038, so subclasses still see the
                        // failed params.
                        handleError(params, error)
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        // Closes the username popup if it exists. Avatar updates go through the
                        // same call, where this is a no-op while the popup was never created.
                        userNamePopupView?.dismiss()
                        // The server answers with the updated profile; the request params tell
                        // showUserInfo what was changed.
                        result.data?.let { showUserInfo(params, it, bind.ivAvatar) }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every permission in the array is granted. An empty array also gives
     * true, since nothing sets the flag to false.
     */
    private fun checkoutPermission(permissionArray: Array<String>): Boolean {
        var allPermissionGranted: Boolean = true
        // Runtime permissions start at API 23, so older devices count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        permissionArray.forEach { s ->
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, s))
                allPermissionGranted = false
        }
        return allPermissionGranted
    }

    open fun requestPermissions() {}

    private fun showUpdatePhotoPopup() {
        if (photoPopupView == null) {
            photoPopupView = XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asBottomList("", arrayOf(getString(R.string.photo_update_option_1), getString(R.string.photo_update_option_2)), intArrayOf(R.drawable.ic_gallery_color, R.drawable.ic_delete_color), 0, { position, text ->
                    val requestedMediaPermission = Preference.getBoolean("requested_media_permission")
                    // On API 33 and up, image reading needs READ_MEDIA_IMAGES. Older versions use
                    // WRITE_EXTERNAL_STORAGE. Both paths also need CAMERA.
                    val mediaPermission = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                    } else {
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    })

                    when (position) {
                        0 -> {
                            if (checkoutPermission(mediaPermission)) {
                                selectImage()
                            } else if (requestedMediaPermission) {
                                // Permission was asked before, so send the user to the app's system settings
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                this.startActivity(intent)
                            } else {
                                requestPermissions()
                            }
                        }
                        // The second option removes the avatar with no picker and no permission
                        // check.
                        1 -> updateUserInfo(mapOf("remove_avatar" to true))
                    }
                }, R.layout.layout_update_photo, R.layout.item_update_photo)
        }
        photoPopupView?.show()
    }

    // Picks one of six default avatars from the first character of the name
    fun getDefaultProfilePhoto(userName: String?): Int {
        // The first character's code modulo 6, plus 1, gives 1 to 6. For example, "A" is 65, 65 %
        // 6 = 5, plus 1 is 6, so profile 6. A null or empty name falls to 1.
        return when (userName?.firstOrNull()?.code?.rem(6)?.plus(1) ?: 1) {
            2 -> R.drawable.img_default_profile_2
            3 -> R.drawable.img_default_profile_3
            4 -> R.drawable.img_default_profile_4
            5 -> R.drawable.img_default_profile_5
            6 -> R.drawable.img_default_profile_6
            else -> R.drawable.img_default_profile_1
        }
    }

    open fun handleError(params: Map<String, Any?>, e: ApiException) {}

    /**
     * Read again on every access; it serves as the client identifier when an email code is
     * requested.
     */
    val androidID: String
        get() {
            return DeviceUtils.getUniqueId()
        }

    /**
     * Only toggles the loader and reports errors; any countdown or popup step is left to
     * overrides.
     */
    open fun getCodeForUpdateMobile(mobile: String) {
        val codeForUpdateMobile = shareViewModel.getCodeForUpdateMobile(mobile)
        lifecycleScope?.launch {
            codeForUpdateMobile.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleApiError(result.exception)
                    }
                    is ResponseResult.Success -> hideLoading()
                }
            }
        }
    }

    open fun verifyCodeForUpdateMobile(mobile: String, code: String) {
        val flow = shareViewModel.verifyCodeForUpdateMobile(mobile, code)
        lifecycleScope?.launch {
            flow.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleApiError(result.exception)
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        // Kept in step with the server so that onMenu passes the new number to
                        // settings.
                        userMobile = mobile
                        bind.catalogueMobile.setRemark(mobile)
                        // Fetches the profile again so showUserInfo renders the confirmed state.
                        getUserInfo()
                    }
                }
            }
        }
    }

    open fun showUpdateMobilePopup() {}

    fun showUpdateEmailPopup() {
        if (emailPopupView == null) {
            // Mode 1 makes the popup's getCode and verifyCode calls take the email branches below.
            emailPopupView = UpdateAccountPopup(this, 1).also {
                it.setOnClickButtonListener(this)
            }
            // The builder is applied only when the popup is created; later calls reuse the same
            // instance.
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(emailPopupView)
        }
        // Refreshed before each show, so a reused popup reflects the current email.
        emailPopupView?.setAccount(userEmail ?: "")
        emailPopupView?.show()
    }

    open fun showUpdateBankPopup() {}

    /**
     * Opens the gallery for a single image, cropped to a square (1:1) and compressed. The result
     * comes back through onResult, since this activity is the callback.
     */
    fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setLanguage(getLanguage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageCropEngine(1F, 1F))
            .setCompressEngine(ImageCompressEngine())
            .setImageEngine(GlideEngine)
            .forResult(this)
    }

    /**
     * Only the first picked item is used. An empty or null list does nothing.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result?.isNotEmpty() == true) {
            val sel = result[0]?.availablePath
            // Content and http paths are already URIs; anything else is treated as a local file
            // path.
            val uri: Uri = if(PictureMimeType.isContent(sel) || PictureMimeType.isHasHttp(sel)) {
                Uri.parse(sel)
            } else {
                // Throws if the picker gave no path.
                Uri.fromFile(File(sel!!))
            }
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
            val baos = ByteArrayOutputStream()
            // Every pick is re-encoded as JPEG at quality 100, whatever its original format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            val imageBytes = baos.toByteArray()
            // The limit is 5,242,880 bytes and applies to the JPEG bytes before Base64, which
            // makes the payload about a third larger.
            if (imageBytes.size > 5 * 1024 * 1024) {
                showDialog(R.string.error_form_upload_photo, R.string.label_close) { }
            } else {
                val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                // Sent as a data URI under the AVATAR source. On success, uploadFile sets it as
                // the avatar.
                uploadFile("AVATAR", "data:image/jpeg;base64,$encodedImage")
            }
        }
    }

    open fun requestReCaptcha(input: String, client_identifier: String, callback: (String, String, String) -> Unit) {}

    open fun showUserInfo(map: Map<String, Any?>, data: Any, imageView: ImageView) {}

    /**
     * The captcha fields default to empty for the first attempt. The callback calls this function
     * again with the values the captcha step returns.
     */
    fun getCodeForUpdateEmail(email: String, client_identifier: String, re_captcha_token: String = "", rad_str: String = "", ticket: String = "") {
        val codeForUpdateEmail = shareViewModel.getCodeForUpdateEmail(email, client_identifier, re_captcha_token, rad_str, ticket)
        lifecycleScope?.launch {
            // Each result is handed to handleGetCodeResponse along with a retry lambda, so a
            // captcha challenge can start a second request with the same email.
            codeForUpdateEmail.collect { result ->
                handleGetCodeResponse(result, email, client_identifier) { token, randStr, captchaTicket ->
                    getCodeForUpdateEmail(email, client_identifier, token, randStr, captchaTicket)
                }
            }
        }
    }

    /**
     * Shared handler for code requests. On success it starts the email popup's countdown, so it is
     * tied to the email flow.
     */
    internal fun handleGetCodeResponse(result: ResponseResult<String>, input: String, client_identifier: String, callback: (String, String, String) -> Unit) {
        when (result) {
            is ResponseResult.Success -> {
                hideLoading()
                emailPopupView?.countDown()
            }
            is ResponseResult.Error -> {
                hideLoading()
                // handleApiError runs for every error, and its code then picks the extra step.
                // Other codes get no extra step.
                when (handleApiError(result.exception).code) {
                    // Code 403018 starts the captcha step, which gets the callback that repeats
                    // the request.
                    403018 -> {
                        requestReCaptcha(input, client_identifier, callback)
                    }
                    // Code 409002 means the email is already in use.
                    409002 -> {
                        showDialog(R.string.error_field_email_duplicate, R.string.label_close) { }
                    }
                }
            }
            is ResponseResult.Loading -> {
                showLoading()
            }
        }
    }

    /**
     * Commits a verified email change. It closes the email popup on success, and the same params
     * go to the hooks.
     */
    fun updateUserSensitiveInfo(params: Map<String, Any?>) {
        val flow = shareViewModel.updateUserSensitiveInfo(params)
        lifecycleScope?.launch {
            flow.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleError(params, handleApiError(result.exception))
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        emailPopupView?.dismiss()
                        result.data?.let { showUserInfo(params, it, bind.ivAvatar) }
                    }
                }
            }
        }
    }

    /**
     * Uploads the encoded image; on success, the file name it returns feeds updateUserInfo as the
     * new avatar.
     */
    private fun uploadFile(source: String, file: String) {
        val flow = shareViewModel.uploadFile(source, file)
        lifecycleScope?.launch {
            flow.collect { result ->
                when (result) {
                    is ResponseResult.Loading -> showLoading()
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleApiError(result.exception)
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        // The uploaded file becomes the avatar; the update then refreshes the
                        // profile.
                        result.data?.let { updateUserInfo(mapOf("avatar" to it.file_name)) }
                    }
                }
            }
        }
    }

    /**
     * Created once and reused. Its enabled state and text are refreshed on every open.
     */
    private fun showUpdateUsernamePopup() {
        if (userNamePopupView == null) {
            userNamePopupView = UpdateUserNamePopup(this).also {
                it.setOnUpdateUsernameListener(this)
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(userNamePopupView)
        }
        userNamePopupView?.setEnabled(canEditUserName)
        // Starts from the name on screen, trimmed, not from a separately stored value.
        userNamePopupView?.setUsername(bind.tvUsername.text.toString().trim())
        userNamePopupView?.show()
    }

    // Runs the action directly, or asks for re-authentication first when the session needs it
    fun clickAction(requestCode: Int, action: () -> Unit) {
        // When re-auth is needed, the action does not run here. The result returns through
        // onActivityResult with the same request code.
        if (shareViewModel.isNeedReauth()) {
            // The request code is passed under the router's request_code key so the re-auth
            // screen's result reaches onActivityResult.
            RouteNavigator.startUri(UriRequest(this, Uri.parse("/re-auth"), hashMapOf<String, Any>("com.sankuai.waimai.router.activity.request_code" to requestCode)))
        } else {
            action()
        }
    }

    /**
     * Each handled tap is tracked first, then opens its screen or popup. Ids without a branch do
     * nothing here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_edit_username -> {
                trackEvent("ic_edit_white")
                showUpdateUsernamePopup()
            }
            R.id.iv_edit_photo -> {
                trackEvent("ic_edit_profile_photo")
                showUpdatePhotoPopup()
            }
            R.id.catalogueLogout -> {
                trackEvent("label_sign_out")
                logout()
            }
            R.id.catalogue_my_message -> {
                trackEvent("label_my_meesage")
                openActivity(this, MyMessageActivity::class.java)
            }
            R.id.rb_check_in -> {
                trackEvent("label_check_in")
                openActivity(this, CheckInActivity::class.java)
            }
            R.id.rb_my_friends -> {
                trackEvent("label_my_friends")
                RouteNavigator.startUri(this, "/entertainment/my-friends")
            }
            R.id.rb_ticket -> {
                trackEvent("lucky_draw_user_ticket_title")
                openActivity(this, LuckyDrawActivity::class.java)
            }
            R.id.catalogue_support -> {
                trackEvent("label_customer_support")
                openActivity(this, SupportActivity::class.java)
            }
        }
    }

    /**
     * The toolbar menu opens settings with the current mobile, which may be empty.
     */
    override fun onMenu() {
        trackEvent("label_setting")
        val intent = Intent(this, SettingActivity::class.java)
        intent.putExtra("mobile", userMobile)
        startActivity(intent)
    }

    /**
     * Only result code 200 counts as a passed re-auth. Request codes 1000, 2000 and 3000 then open
     * the mobile, email or bank popup, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            when (requestCode) {
                1000 -> showUpdateMobilePopup()
                2000 -> showUpdateEmailPopup()
                3000 -> showUpdateBankPopup()
            }
        }
    }

    /**
     * Called by the username popup; the change goes through updateUserInfo, which also checks for
     * duplicate names.
     */
    override fun updateUsername(username: String) {
        updateUserInfo(mapOf("user_name" to username))
    }

    fun onSelect(position: Int, text: String?) {}

    override fun onCancel() {}

    /**
     * Mode 0 is mobile and mode 1 is email; any other mode is ignored.
     */
    override fun getCode(mode: Int, account: String) {
        when (mode) {
            0 -> getCodeForUpdateMobile(account)
            // Starts without a captcha token; a 403018 reply triggers the captcha retry.
            1 -> getCodeForUpdateEmail(account, androidID, "")
        }
    }

    /**
     * A mobile change is verified by its own call, while email sends the address and code together
     * as a sensitive update.
     */
    override fun verifyCode(mode: Int, account: String, code: String) {
        when (mode) {
            0 -> verifyCodeForUpdateMobile(account, code)
            1 -> updateUserSensitiveInfo(mapOf("email" to account, "verification_code" to code))
        }
    }
}
