/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, which saves
 * and restores fragment state as pages are destroyed and recreated. By default only the current
 * page's fragment is resumed.
 */
package com.lorlezo.shared.ui.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) :
    FragmentStatePagerAdapter(fm, behavior) {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys
        // and recreates all of them instead of keeping existing pages.
        return POSITION_NONE
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the list's instance at that index, so the list needs a distinct fragment for
        // each page.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position)
    }
}
