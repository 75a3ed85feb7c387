/*
 * Hosts three tabbed pages (entertainment, ongoing events and winner announcements) in a ViewPager
 * with a tab strip. initView builds the pages and their titles in the same order, so tab index i
 * shows page i. initEvent subscribes to GoEntertainmentEvent on a channel named after this class
 * and switches to the page index the event carries. onDestroy unregisters that same channel.
 */
package com.lorlezo.shared.ui.fragment

import androidx.fragment.app.Fragment
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.GoEntertainmentEvent
import com.lorlezo.shared.databinding.FragmentEventBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.ui.adapter.PagerAdapter
import com.lorlezo.shared.router.RouteNavigator

class EventFragment : BaseFragment<FragmentEventBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): EventFragment {
            return EventFragment()
        }
    }

    override fun getPageName() = ""

    override fun initView() {
        bind.apply {
            val fragments: List<Fragment> = getFragments()
            viewPager.adapter = PagerAdapter(childFragmentManager, fragments)
            // Keeps every page alive so switching tabs never recreates them; with three pages the
            // limit is 3.
            viewPager.offscreenPageLimit = fragments.size
            // The titles must stay in the same order as getFragments, because the tab strip pairs
            // titles with pages by position.
            tabLayout.setViewPager(viewPager, arrayOf(
                getString(R.string.label_entertainment),
                getString(R.string.label_ongoing_event),
                getString(R.string.label_winner_announcment))
            )
        }
    }

    override fun initEvent() {
        // The class's simple name serves as the channel key, and onDestroy builds the same key to
        // unregister.
        val channel = EventFragment::class.java.simpleName
        ChannelScope.register(channel, clazz = GoEntertainmentEvent::class.java) {
            // Jumps without animation, and it.index follows the page order from getFragments, so
            // an index of 0 selects the entertainment page.
            bind.viewPager.setCurrentItem(it.index, false)
        }
    }

    override fun onLazyInitData() {

    }

    override fun getBinding() = FragmentEventBinding.inflate(layoutInflater)

    private fun getFragments(): List<BaseFragment<*>> {
        // The order of the adds defines the page indices: 0 is entertainment, 1 is ongoing events
        // and 2 is announcements.
        val fragments: MutableList<BaseFragment<*>> = mutableListOf()

        // The entertainment page is resolved through the router
        fragments.add(RouteNavigator.getService(Fragment::class.java, "/entertainment") as BaseFragment<*>)
        fragments.add(OngoingEventsFragment.newInstance())
        fragments.add(AnnouncementFragment.newInstance())

        return fragments
    }

    override fun onDestroy() {
        super.onDestroy()

        val channel = EventFragment::class.java.simpleName
        // Drops the subscription made in initEvent, so later events no longer reach this fragment.
        ChannelScope.unregister(channel)
    }
}
