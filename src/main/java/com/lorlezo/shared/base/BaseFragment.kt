/*
 * Base fragment that builds a subclass-supplied view binding, lets the subclass wire views and
 * events, and runs a one-time data load on the first resume. It also gives subclasses shared
 * helpers. A full-screen loading dialog is kept in one field and released in onDestroy. API error
 * codes map to logout, update or dialog actions. Dialog, toast and tracking calls are forwarded to
 * the host activity when that activity is a BaseActivity. Subclasses must not touch bind before
 * onCreateView has run.
 */
package com.lorlezo.shared.base

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.ActivityCollector
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.core.UriRequest
import me.jessyan.autosize.internal.CustomAdapt
import com.lorlezo.shared.router.RouteNavigator

abstract class BaseFragment<VB: ViewBinding>: Fragment(), CustomAdapt {
    /**
     * Created on the first showLoading call and reused after that; onDestroy dismisses it and sets
     * it back to null.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bind:VB

    /**
     * 是否是第一次加载，如果是，执行请求数据。
     */
    var isLoadData: Boolean = false

    /**
     * root view
     */
    var mRootView: View? = null

    /**
     * AutoSize scales this fragment's layouts against this design size; because isBaseOnWidth
     * returns false, the value is measured against screen height in dp.
     */
    override fun getSizeInDp(): Float {
        return 760f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bind is assigned before initView and initEvent so both can reach the views through it,
        // and its root becomes the fragment's view.
        bind = getBinding()
        initView()
        initEvent()
        return bind.root
    }

    abstract fun getPageName(): String

    abstract fun getBinding(): VB

    /**
     * 初始化布局View的事件。
     */
    abstract fun initEvent()

    /**
     * 初始化所有的View，比如：mTvSearchImg.setOnClickListener(this);
     */
    abstract fun initView()

    override fun onResume() {
        super.onResume()

        // The flag is set only after onLazyInitData returns, so a throw there leaves it false and
        // the load is retried on the next resume; a new fragment instance starts with false again
        // because the flag is not saved in state.
        if (!isLoadData) {
            onLazyInitData() // 此方法仅可调用一次
            isLoadData = true
        }
    }

    /**
     * 此方法只会被调用一次，用来初始化数据。<br></br>
     * 使用此方法，取代 onResume() 方法。
     */
    abstract fun onLazyInitData()

    fun forceUpdate() {
        RouteNavigator.startUri(
            UriRequest(requireContext(), "/update")
        )
    }

    fun handleApiError(exception: ApiException): ApiException {
        // Codes not listed fall through with no action, and the exception is returned unchanged in
        // every case so callers can rethrow or inspect it.
        when (exception.code) {
            401000, 401011 -> {
                // The logout notification, stored preferences, Config.locale and all tracked
                // activities are cleared before the proxy route opens, so the new screen starts
                // without the old session.
                ServiceManager.accountService.notifyLogout()
                Preference.clearData()
                Config.locale = ""
                ActivityCollector.finishAll()
                RouteNavigator.startUri(context, "/home/proxy")
            }
            403022 -> {
                //强制更新
                forceUpdate()
            }
            403033 -> {
                showRegionCheckDialog()
            }
            429001 -> {
                // Positional arguments fill messageId, positiveId and titleId in that order, and
                // the trailing empty lambda becomes action.
                showDialog(
                    R.string.error_daily_limit_2,
                    R.string.label_close,
                    R.string.error_daily_limit_1
                ) {}
            }
            429002 -> {
                showDialog(
                    R.string.error_access_denied_2,
                    R.string.label_close,
                    R.string.error_access_denied
                ) {}
            }
            // Here messageId is error_otp, which flows through content into message, and
            // positiveId is label_close, which flows into buttonText; title and cancelText stay
            // -1.
            503004 -> {
                showDialog(R.string.error_otp, R.string.label_close) {}
            }
        }
        return exception
    }

    /**
     * A property, not a getLocale() function: Kotlin subclasses below a Java Hilt_ base could not
     * call such a function next to the property.
     */
    val locale: String
        get() = getString(R.string.user_locale)

    /**
     * Does nothing when the host is not a BaseActivity, because the safe cast yields null;
     * showDialog behaves the same way.
     */
    private fun showRegionCheckDialog() {
        (activity as? BaseActivity<*>)?.showRegionCheckDialog()
    }

    /**
     * The parameters are those of BaseActivity.showDialog, under the same names.
     */
    fun showDialog(
        @StringRes messageId: Int = -1,
        @StringRes positiveId: Int = R.string.label_ok,
        @StringRes titleId: Int = -1,
        @StringRes negativeId: Int = -1,
        cancel: Boolean = true,
        @StringRes content: Int = messageId,
        @StringRes message: Int = content,
        @StringRes title: Int = titleId,
        @StringRes buttonText: Int = positiveId,
        @StringRes cancelText: Int = negativeId,
        cancelable: Boolean = true,
        onCancelListener: (() -> Unit)? = null,
        onClickPositiveButton: (() -> Unit)? = null,
        onActionConfirm: (() -> Unit)? = null,
        action: () -> Unit = {}
    ) {
        (activity as? BaseActivity<*>)?.showDialog(
            message = message, title = title, buttonText = buttonText, cancelText = cancelText,
            cancel = cancel, cancelable = cancelable, onCancelListener = onCancelListener,
            onClickPositiveButton = onClickPositiveButton, onActionConfirm = onActionConfirm,
            action = action
        )
    }

    /**
     * 显示加载对话框
     */
    fun showLoading() {
        // The first call builds the dialog, and later calls only show the existing one, so the GIF
        // is loaded once per fragment instance.
        if (loadingDialog == null) {
            val view: View = View.inflate(context, R.layout.dialog_loading, null)
            val gifImg = view.findViewById<ImageView>(R.id.gifImg)
            // Glide.with(this) ties the GIF load to this fragment's lifecycle.
            Glide.with(this).asGif().load(R.drawable.img_ello_fly).into(gifImg)
            loadingDialog = AlertDialog.Builder(context).create()
            // Neither back presses nor outside touches close it; only hideLoading or onDestroy do.
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
            // show() comes before setContentView because AlertDialog installs its own layout when
            // first shown and would replace a view set earlier.
            loadingDialog?.show()
            loadingDialog?.setContentView(view)
            val window: Window? = loadingDialog?.window
            window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.colorLoading)))
            val params: WindowManager.LayoutParams? = window?.attributes
            // Width and height are set to MATCH_PARENT so the loading color covers the whole
            // screen.
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
        } else {
            loadingDialog?.show()
        }
    }

    /**
     * 关闭加载对话框
     */
    fun hideLoading() {
        // This is a no-op when showLoading was never called; the dialog is kept for reuse, not
        // cleared.
        if (null != loadingDialog) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the fragment,
        // and nulling it lets a later showLoading build a fresh one.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    /**
     * Like the dialog helpers, this is skipped without notice when the host is not a BaseActivity.
     */
    fun showToast(@StringRes msgId: Int) {
        (activity as? BaseActivity<*>)?.showToast(msgId)
    }

    fun trackEvent(eventName: String) {
        // Skipped when the fragment has no context; otherwise every configured service gets the
        // event name prefixed with the page name, so page "home" and event "click" give
        // "home_click".
        context?.let { context ->
            Config.instances.forEach { service ->
                service.trackEvent(context, "${getPageName()}_$eventName")
            }
        }
    }
}
