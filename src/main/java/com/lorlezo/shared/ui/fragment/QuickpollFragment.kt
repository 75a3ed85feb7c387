/*
 * Shows a two-page tabbed pager with the live and past quickpoll lists, and jumps to the live page
 * when a GoLiveQuickpollEvent arrives on ChannelScope. initEvent registers the jump under the
 * class's simple name, and onDestroy removes that same name.
 */
package com.lorlezo.shared.ui.fragment

import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.GoLiveQuickpollEvent
import com.lorlezo.shared.databinding.FragmentQuickpollBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.ui.adapter.PagerAdapter

class QuickpollFragment: BaseFragment<FragmentQuickpollBinding>() {

    override fun getPageName(): String =
        "quickpoll"

    /**
     * This is a getter, not a stored list, so each read builds new page fragments; their order
     * fixes the page indexes and must match the tab titles.
     */
    private val fragments: List<BaseFragment<*>>
        get() = listOf(
            LiveQuickpollFragment.newInstance(),
            PastQuickpollFragment.newInstance(),
        )

    companion object {
        @JvmStatic
        fun newInstance() = QuickpollFragment()
    }

    override fun getBinding(): FragmentQuickpollBinding =
        FragmentQuickpollBinding.inflate(layoutInflater)

    override fun initEvent() {
        // Page 0 is the live list, and false switches to it without a scroll animation.
        ChannelScope.register(
            ownerID = this::class.java.simpleName,
            eventType = GoLiveQuickpollEvent::class.java,
            consumer = {
                bind.viewPager.setCurrentItem(0, false)
            }
        )
    }

    override fun initView() {
        // Reading the getter once lets the adapter and the page limit share one set of fragments.
        val fragments = fragments
        bind.viewPager.adapter = PagerAdapter(childFragmentManager, fragments)
        bind.viewPager.offscreenPageLimit = fragments.size
        // Attach the tabs to the pager with their titles
        bind.tabLayout.setViewPager(
            bind.viewPager,
            arrayOf(getString(R.string.live_quickpoll_list_title), getString(R.string.past_quickpoll_list))
        )
    }

    override fun onLazyInitData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        ChannelScope.unregister(this::class.java.simpleName)
    }
}
