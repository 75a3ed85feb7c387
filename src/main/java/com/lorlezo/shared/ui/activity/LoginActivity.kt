/*
 * Login screen whose pages come from subclasses and are shown in a pager; it also shows a toast
 * when a password-reset event arrives on ChannelScope. Pages are set up in initView, the event
 * receiver in initEvent, and the receiver is removed in onDestroy.
 */
package com.lorlezo.shared.ui.activity

import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.ResetPasswordEvent
import com.lorlezo.shared.databinding.ActivityLoginBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.ui.adapter.PagerAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * 登录页面 这里主要就是替换Fragment
 */
open class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * 设置状态栏
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .apply {
                init()
            }
    }

    /**
     * 设置Fragments
     */
    open fun getFragments(): List<BaseFragment<*>> {
        // Returns no pages by default; subclasses override this to supply the login pages.
        return listOf()
    }

    /**
     * 初始化View
     */
    override fun initView() {
        val fragments = getFragments()
        bind.viewPager.adapter = PagerAdapter(supportFragmentManager, fragments)
        // Setting the limit to the page count keeps every page alive rather than recreating it
        // when the user switches pages.
        bind.viewPager.offscreenPageLimit = fragments.size
    }

    /**
     * 注册密码重置事件
     */
    override fun initEvent() {
        // The key is the runtime class's simple name, so each subclass registers under its own
        // name.
        ChannelScope.register(javaClass.simpleName, receiver = ResetPasswordEvent::class.java) {
            showToast(R.string.password_reset_done_title)
        }
        bind.navigationToolbar.setOnChildClickListener(this)
    }

    /**
     * 销毁时解绑事件
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters with the same key used in initEvent.
        ChannelScope.unregister(javaClass.simpleName)
    }

    /**
     * 设置统计页面名称
     */
    override fun getPageName(): String {
        return "sign_in"
    }

    /**
     * 创建ViewBinding
     */
    override fun getBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

}
