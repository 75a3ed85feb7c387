/*
 * Application base that installs MultiDex in attachBaseContext, then in onCreate stores itself as
 * the global context, initializes MMKV storage and the router with an AppRootUriHandler, and turns
 * off router logging and debug mode. When the class is loaded, the companion registers the default
 * pull-to-refresh header and footer.
 */
package com.lorlezo.shared.base

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.lorlezo.shared.router.AppRootUriHandler
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.widget.MacaronFooter
import com.lorlezo.shared.widget.MacaronRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sankuai.waimai.router.core.Debugger
import com.tencent.mmkv.MMKV

abstract class BaseApplication : Application() {

    companion object {
        /**
         * Stays null until onCreate runs, so getContext returns null before that.
         */
        var mContext: Application? = null

        fun getContext(): Context? = mContext

        /**
         * Runs once, when the class is first initialized, before any SmartRefreshLayout asks for a
         * default header or footer.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                MacaronRefreshHeader(context)
            }

            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                MacaronFooter(context)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes in secondary dex files can be loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        MMKV.initialize(this)
        RouteNavigator.init(AppRootUriHandler(this))
        Debugger.setLogger(object : Debugger.DefaultLogger() {
            override fun handleError(error: Throwable?) {
                super.handleError(error)
            }
        })
        // The logger is set, but router logging and debug checks are then turned off.
        Debugger.setEnableLog(false)
        Debugger.setEnableDebug(false)
    }

}
