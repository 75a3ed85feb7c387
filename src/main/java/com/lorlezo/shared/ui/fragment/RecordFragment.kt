/*
 * Shows a three-page tabbed pager for point history, point exchange history and survey
 * participation history, and switches pages when a GoMyActivityEvent arrives on ChannelScope. The
 * first page is looked up by route path through RouteNavigator, while the other two are created
 * directly. initEvent registers under the class's simple name, and onDestroy removes that same
 * owner ID.
 */
package com.lorlezo.shared.ui.fragment

import androidx.fragment.app.Fragment
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.GoMyActivityEvent
import com.lorlezo.shared.databinding.FragmentRecordBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.ui.adapter.PagerAdapter
import com.lorlezo.shared.router.RouteNavigator

class RecordFragment: BaseFragment<FragmentRecordBinding>() {

    override fun getPageName(): String =
        "my_activities"

    /**
     * Each read builds fresh pages, and the list order must match the title order in initView.
     */
    private val fragments: List<Fragment>
        get() = listOf(
            RouteNavigator.getService(Fragment::class.java, "/my-activity/point-history"),
            PointExchangeHistoryFragment.newInstance(),
            SurveyParticipationHistoryFragment.newInstance()
        )

    companion object {
        @JvmStatic
        fun newInstance() = RecordFragment()
    }

    override fun getBinding(): FragmentRecordBinding =
        FragmentRecordBinding.inflate(layoutInflater)

    override fun initEvent() {
        // event.index is used directly as the page position, so 0, 1 and 2 select the pages in
        // list order.
        ChannelScope.register(
            ownerID = this::class.java.simpleName,
            eventType = GoMyActivityEvent::class.java,
            consumer = { event ->
                bind.viewPager.setCurrentItem(event.index, false)
            }
        )
    }

    override fun initView() {
        val fragments = fragments
        bind.viewPager.adapter = PagerAdapter(childFragmentManager, fragments)
        // Setting the off-screen limit to the page count keeps every page alive once it has been
        // created.
        bind.viewPager.offscreenPageLimit = fragments.size
        // Attach the tabs to the pager with their titles
        bind.tabLayout.setViewPager(
            bind.viewPager, arrayOf(
                getString(R.string.label_point_history),
                getString(R.string.label_point_exchange_history),
                getString(R.string.label_survey_history)
            )
        )
    }

    override fun onLazyInitData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        ChannelScope.unregister(this::class.java.simpleName)
    }
}
