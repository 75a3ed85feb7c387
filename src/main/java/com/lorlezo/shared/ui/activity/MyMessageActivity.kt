/*
 * Shows a paged list of message categories. A getter builds six MessageFragment instances, one per
 * type key, and initView hands them to the pager through PagerAdapter. It then ties the tab strip
 * to that pager with six matching labels. The binding comes from getBinding and is read through
 * bind in initView and initEvent; status bar styling and toolbar clicks are set up in their own
 * hooks.
 */
package com.lorlezo.shared.ui.activity

import androidx.fragment.app.Fragment
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityMyMessageBinding
import com.lorlezo.shared.ui.adapter.PagerAdapter
import com.lorlezo.shared.ui.fragment.MessageFragment
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyMessageActivity : Hilt_MyMessageActivity<ActivityMyMessageBinding>() {

    override fun getPageName(): String {
        return "my_message_list"
    }

    /**
     * This is a getter, not a stored list, so each read builds six new fragments; initView reads
     * it once so the adapter and the page limit work on the same list.
     */
    private val fragments: List<Fragment>
        get() {
            // An empty type backs the "all" tab
            val blank = ""
            val fragments = arrayOf(
                MessageFragment.newInstance(blank),
                MessageFragment.newInstance("ANNOUNCEMENT"),
                MessageFragment.newInstance("POINTS"),
                MessageFragment.newInstance("SURVEY"),
                MessageFragment.newInstance("EVENT"),
                MessageFragment.newInstance("OTHERS"),
            )

            return fragments.asList()
        }

    override fun getBinding(): ActivityMyMessageBinding {
        return ActivityMyMessageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val pageFragments = fragments

        with (bind.vp) {
            val pagerAdapter = PagerAdapter(
                fm = supportFragmentManager,
                fragments = pageFragments
            )

            adapter = pagerAdapter

            // With the limit equal to the page count of six, every category page stays created
            // once loaded instead of being destroyed when scrolled away.
            offscreenPageLimit = pageFragments.size
        }

        with (bind.tab) {
            // Titles match pages by position, so this order must follow the fragment order in the
            // getter.
            val tabs = arrayOf(
                getString(R.string.label_all), getString(R.string.label_announcement), getString(R.string.label_points),
                getString(R.string.label_survey), getString(R.string.label_event), getString(R.string.label_others)
            )
            setViewPager(bind.vp, tabs)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    override fun initEvent() {
        // The activity itself is passed as the listener for the toolbar's child clicks.
        bind.navigationToolbar.setOnChildClickListener(this)
    }
}
