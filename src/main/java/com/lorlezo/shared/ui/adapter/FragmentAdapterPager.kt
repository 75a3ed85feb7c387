/*
 * Feeds a ViewPager2 from a fixed list of fragments. The page count is the list size, and each
 * position returns the fragment instance held at that index of the list.
 */
package com.lorlezo.shared.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorlezo.shared.base.BaseFragment

class FragmentAdapterPager(fragmentActivity: FragmentActivity, private val fragments: List<BaseFragment<*>>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments.count()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
