/*
 * Base activity for screens built on a ViewBinding. onCreate creates the binding, sets it as the
 * content view, registers the activity with ActivityCollector, calls initView, applies the
 * immersion bar if enabled and then calls initEvent; onDestroy undoes the registration. Subclasses
 * also get alert dialogs sized to 90% of the screen width, a full-screen loading overlay that is
 * built once and reused, a Snackbar-based toast, and handleApiError, which turns some error codes
 * into a dialog, a logout, the region dialog or the update route. trackEvent adds the page name to
 * each event name and sends it to every tracking service in Config.instances.
 */
package com.lorlezo.shared.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.ActivityCollector
import com.lorlezo.shared.util.LanguageUtil
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.widget.NavigationToolbar
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest

import me.jessyan.autosize.internal.CustomAdapt

import com.lorlezo.shared.router.RouteNavigator

/**
 *   @desc: 父类Activity
 */
abstract class BaseActivity<out VB : ViewBinding> : AppCompatActivity(), CustomAdapt,
    NavigationToolbar.OnChildClickListener {
    lateinit var bind : @UnsafeVariance VB
    /**
     * Created on the first showLoading call, reused by later calls, and dismissed in onDestroy.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * When isBaseOnWidth is false, AutoSize scales by screen height and treats getSizeInDp as the
     * design height in dp.
     */
    override fun isBaseOnWidth(): Boolean = false

    override fun getSizeInDp(): Float = 760f

    /**
     * Called once in onCreate; the root of the returned binding becomes the content view.
     */
    abstract fun getBinding(): VB

    abstract fun initView()

    abstract fun initEvent()

    abstract fun getPageName(): String

    /**
     * Subclasses return false to skip initImmersionBar in onCreate.
     */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            if (newBase.resources?.getBoolean(R.bool.supportMultipleLanguages) == true) {
                LanguageUtil.attachBaseContext(newBase)
            } else {
                newBase
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView so its views exist. The immersion bar is
        // applied after initView, and initEvent always runs last.
        bind = getBinding()
        setContentView(bind.root)
        ActivityCollector.addActivity(this)
        initView()
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initEvent()
    }

    /**
     * Pads content below the status bar and uses dark status bar icons; subclasses may override.
     */
    open fun initImmersionBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before destruction so its window does not stay attached
        // to a finished activity.
        loadingDialog?.dismiss()
        super.onDestroy()
        ActivityCollector.removeActivity(this)
    }

    /**
     * A titleId or negativeId of -1 leaves out the title or the negative button. The positive
     * button runs action (and onClickPositiveButton / onActionConfirm when given) and then
     * dismisses. The negative button only dismisses. cancel affects outside touches only;
     * cancelable = false also ignores back. Callers name the same things in several ways:
     * content and message are the message, title the title, buttonText the positive button,
     * cancelText the negative button; onCancelListener runs when the dialog is cancelled.
     */
    fun showDialog(
        messageId: Int = -1, positiveId: Int = R.string.label_ok, titleId: Int = -1,
        negativeId: Int = -1, cancel: Boolean = true,
        content: Int = messageId, message: Int = content, title: Int = titleId,
        buttonText: Int = positiveId, cancelText: Int = negativeId, cancelable: Boolean = true,
        onCancelListener: (() -> Unit)? = null,
        onClickPositiveButton: (() -> Unit)? = null,
        onActionConfirm: (() -> Unit)? = null,
        action: () -> Unit = {}
    ) {
        // Message and title come through chained defaults. For example, showDialog(content = X)
        // leaves messageId at -1, but message defaults to content, so X is shown. If both message
        // and content are passed, message wins.
        val builder = AlertDialog.Builder(this)
        if (message != -1) {
            builder.setMessage(message)
        }
        if (title != -1) {
            builder.setTitle(title)
        }
        // Clicking positive runs action, then onClickPositiveButton, then onActionConfirm;
        // showSizedDialog dismisses afterwards.
        showSizedDialog(builder, buttonText, cancelText, cancel, cancelable, onCancelListener) {
            action()
            onClickPositiveButton?.invoke()
            onActionConfirm?.invoke()
        }
    }

    /**
     * This overload takes the message as text; back always cancels, and there is no cancel
     * listener.
     */
    fun showDialog(
        message: String, positiveId: Int, titleId: Int = -1,
        negativeId: Int = -1, cancel: Boolean = true, action: () -> Unit
    ) {
        val builder = AlertDialog.Builder(this)
            .setMessage(message)
        if (titleId != -1) {
            builder.setTitle(titleId)
        }
        showSizedDialog(builder, positiveId, negativeId, cancel, true, null, action)
    }

    /**
     * Shared by both showDialog overloads: it adds the buttons, applies the cancel rules, shows
     * the dialog and then widens it.
     */
    private fun showSizedDialog(
        builder: AlertDialog.Builder, positiveId: Int, negativeId: Int, cancel: Boolean,
        cancelable: Boolean, onCancelListener: (() -> Unit)?, action: () -> Unit
    ) {
        // A positive button is always added, so positiveId must be a valid string resource.
        builder.setPositiveButton(positiveId) { dialog, _ ->
            action()
            dialog.dismiss()
        }
        if (negativeId != -1) {
            builder.setNegativeButton(negativeId) { dialog, _ -> dialog.dismiss() }
        }
        if (onCancelListener != null) {
            builder.setOnCancelListener { onCancelListener() }
        }
        val dialog = builder.create()
        // setCanceledOnTouchOutside(true) would make the dialog cancelable again, so it comes first.
        dialog.setCanceledOnTouchOutside(cancel && cancelable)
        // With cancel = false and cancelable = true, back cancels but outside touches do not; with
        // cancelable = false neither does.
        dialog.setCancelable(cancelable)
        dialog.show()
        val window = dialog.window
        val widthPixels: Int
        // Below API 30 the width comes from the deprecated display metrics; from API 30 it comes
        // from the current window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(dm)
            widthPixels = dm.widthPixels
        } else {
            widthPixels = windowManager.currentWindowMetrics.bounds.width()
        }
        val layoutParams = window?.attributes
        // Truncated to whole pixels; a 1080 px wide screen gives 1080 × 0.90 = 972 px.
        layoutParams?.width = (widthPixels * 0.90).toInt()
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }

    /**
     * The first call inflates the layout, starts the GIF and builds a dialog that neither back nor
     * outside touches can close. Later calls only show that same dialog again.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            val rootView = View.inflate(this, R.layout.dialog_loading, null)
            val imageView: ImageView = rootView.findViewById(R.id.gifImg)
            Glide.with(this).asGif()
                .load(R.drawable.img_ello_fly)
                .into(imageView)
            loadingDialog = AlertDialog.Builder(this)
                .create()
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
            loadingDialog?.show()
            // The content is set after show(), because AlertDialog installs its own content when
            // it is first shown and would replace a view set earlier.
            loadingDialog?.setContentView(rootView)
            val window = loadingDialog?.window
            val resource = resources.getColor(R.color.colorLoading)
            val drawable = ColorDrawable(resource)
            window?.setBackgroundDrawable(drawable)
            val params = window?.attributes
            // Together with the colorLoading background, the overlay covers the whole screen.
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
        } else {
            loadingDialog?.show()
        }
    }

    /**
     * The dialog is kept for the next showLoading call; nothing happens if showLoading was never
     * called.
     */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Returns the same exception so callers can rethrow or inspect it. Codes not listed get no UI.
     * The dialogs pass arguments by position: message, positive button, then title.
     */
    fun handleApiError(exception: ApiException) : ApiException {
        when (exception.code) {
            400000 -> showDialog(
                R.string.error_request_bad_request_conflict_unprocessable,
                R.string.label_close
            ) {}
            // Both codes log the user out.
            401000,
            401011 -> logout()
            429002 -> showDialog(
                R.string.error_access_denied_2, R.string.label_close,
                R.string.error_access_denied
            ) {}
            429001 -> showDialog(
                R.string.error_daily_limit_2, R.string.label_close,
                R.string.error_daily_limit_1
            ) {
            }
            503004 -> showDialog(
                R.string.error_otp,
                R.string.label_close
            ) {}
            // Both codes show the single region dialog.
            403032,
            403033 -> showRegionCheckDialog()
            403022 -> forceUpdate()
        }
        return exception
    }

    /**
     * Order: notify the account service, clear stored preferences, reset Config.locale, finish
     * every tracked activity, then route to "/home/proxy" from this activity.
     */
    fun logout() {
        ServiceManager.getAccountService().notifyLogout()
        Preference.clearData()
        Config.locale = ""
        ActivityCollector.finishAll()
        RouteNavigator.startUri(this, "/home/proxy")
    }

    /**
     * A property, not a getLocale() function: Kotlin subclasses below a Java Hilt_ base could not
     * call such a function next to the property.
     */
    val locale: String
        get() = getString(R.string.user_locale)

    /**
     * The custom view is put at index 0 of the Snackbar's layout, with a transparent background
     * and empty text, so only the inflated layout is visible; the Snackbar is anchored to the
     * content view.
     */
    @SuppressLint("InflateParams")
    fun showToast(msgId: Int) {
        val rootView = LayoutInflater.from(this).inflate(R.layout.layout_toast, null)
        val messageView: TextView = rootView.findViewById(R.id.toast_text)
        messageView.text = getString(msgId)
        val decorView = findViewById<ViewGroup>(android.R.id.content)
        val toast = Snackbar.make(decorView, "", Snackbar.LENGTH_SHORT)
        val layout = toast.view as Snackbar.SnackbarLayout
        layout.addView(rootView, 0)
        layout.setBackgroundColor(Color.TRANSPARENT)
        toast.animationMode = Snackbar.ANIMATION_MODE_FADE
        toast.show()
    }

    /**
     * With page "Login" and eventName "click", every service receives "Login_click"; an empty
     * Config.instances sends nothing.
     */
    fun trackEvent(eventName : String) {
        for (trackService in Config.instances) {
            trackService.trackEvent(this, "${getPageName()}_$eventName")
        }
    }

    /**
     * The toolbar's back button finishes the activity; onMenu does nothing unless overridden.
     */
    override fun onBack() {
        finish()
    }

    override fun onMenu() {
    }

    /**
     * Built on the first showRegionCheckDialog call and reused afterwards.
     */
    private var regionCheckDialog : AlertDialog? = null

    fun showRegionCheckDialog() {
        if (regionCheckDialog == null) {
            val sb = StringBuilder()
                .appendLine(getString(R.string.error_field_region))
                .append(getString(R.string.error_access_denied_1))
            regionCheckDialog = AlertDialog.Builder(this)
                .setMessage(sb)
                .setTitle(R.string.error_access_denied)
                .setPositiveButton(R.string.label_close) { dialog, _ -> dialog.dismiss() }
                .create()
        }
        // Returns early when the dialog is already visible, so repeated region errors do not show
        // it again.
        if (regionCheckDialog != null && regionCheckDialog!!.isShowing) return
        regionCheckDialog?.show()
        val window = regionCheckDialog?.window
        val widthPixels: Int
        // Same 90%-width centred sizing as showSizedDialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val dm = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(dm)
            widthPixels = dm.widthPixels
        } else {
            widthPixels = windowManager.currentWindowMetrics.bounds.width()
        }
        val layoutParams = window?.attributes
        layoutParams?.width = (widthPixels * 0.90).toInt()
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
    }

    /**
     * Routes to "/update" through RouteNavigator with this activity as the context.
     */
    fun forceUpdate() {
        RouteNavigator.startUri(UriRequest(this, "/update"))
    }
}
