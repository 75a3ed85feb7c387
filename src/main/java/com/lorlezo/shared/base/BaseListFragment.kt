/*
 * Base list fragment that always builds the shared list layout binding instead of asking
 * subclasses for one, then calls initView and initEvent. Each resume runs onInitData, and the
 * first resume also runs onLazyInitData after it. The fragment keeps its own loading dialog in a
 * single field that onDestroy releases. It maps only the logout and forced-update API codes to
 * actions, and it has no dialog, toast or tracking helpers.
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
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.lorlezo.shared.Config
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.FragmentBaseListBinding
import com.lorlezo.shared.http.ApiException
import com.lorlezo.shared.service.ServiceManager
import com.lorlezo.shared.util.ActivityCollector
import com.lorlezo.shared.util.Preference
import com.sankuai.waimai.router.core.UriRequest
import me.jessyan.autosize.internal.CustomAdapt
import com.lorlezo.shared.router.RouteNavigator

abstract class BaseListFragment: Fragment(), CustomAdapt {
    private var loadingDialog: AlertDialog? = null
    /**
     * Bound to FragmentBaseListBinding in onCreateView and unset until then.
     */
    lateinit var bind:FragmentBaseListBinding

    /**
     * 是否是第一次加载，如果是，执行请求数据。
     */
    var isLoadData: Boolean = false

    /**
     * Design size for AutoSize, measured against screen height because isBaseOnWidth returns
     * false.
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
        // Subclasses fill views inside this fixed layout in initView, which runs only after bind
        // is set.
        bind = FragmentBaseListBinding.inflate(layoutInflater)
        initView()
        initEvent()
        return bind.root
    }

    /**
     * 初始化布局View的事件。
     */
    abstract fun initEvent()

    /**
     * 初始化所有的View，比如：mTvSearchImg.setOnClickListener(this);
     */
    abstract fun initView()

    /**
     * 此方法会被调用多次，用来初始化数据。
     */
    abstract fun onInitData()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first, where it comes before onLazyInitData; refresh
        // logic belongs here and one-time setup in onLazyInitData.
        onInitData()

        if (!isLoadData) {
            onLazyInitData() // 此方法仅可调用一次
            // The flag is set after the call, so an exception in onLazyInitData leaves it false
            // and the load runs again on the next resume.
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
        // Only two branches exist here; any other code is returned with no action.
        when (exception.code) {
            401000, 401011 -> {
                // Session state is cleared and every tracked activity finished before the proxy
                // route starts.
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
        }
        return exception
    }

    /**
     * 显示加载对话框
     */
    fun showLoading() {
        // The dialog is built once and reused, and later calls just show it again.
        if (loadingDialog == null) {
            val view: View = View.inflate(context, R.layout.dialog_loading, null)
            val gifImg = view.findViewById<ImageView>(R.id.gifImg)
            Glide.with(this).asGif().load(R.drawable.img_ello_fly).into(gifImg)
            loadingDialog = AlertDialog.Builder(context).create()
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
            // show() precedes setContentView because AlertDialog installs its own content on first
            // show.
            loadingDialog?.show()
            loadingDialog?.setContentView(view)
            val window: Window? = loadingDialog?.window
            window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.colorLoading)))
            val params: WindowManager.LayoutParams? = window?.attributes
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
        // Does nothing before the first showLoading; the dialog stays for reuse.
        if (null != loadingDialog) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Cleared here so no dialog window outlives the fragment and a later showLoading starts
        // afresh.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }
}
