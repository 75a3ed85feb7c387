/*
 * Shows a horizontal gallery of banners in a RecyclerView that snaps to one item at a time.
 * initView sets up the layout manager, item spacing and snap helper, attaches the adapter, then
 * loads whatever getBanners returns. Subclasses override getBanners to supply content; with the
 * default empty list the gallery shows nothing.
 */
package com.lorlezo.shared.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.Banner
import com.lorlezo.shared.databinding.FragmentEntertainmentBinding
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.adapter.BannerAdapter
import com.lorlezo.shared.widget.GalleryItemDecoration

open class EntertainmentFragment : BaseFragment<FragmentEntertainmentBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): EntertainmentFragment {
            return EntertainmentFragment()
        }
    }

    /**
     * Starts empty and is the list the adapter is built with.
     */
    private var datas = mutableListOf<Banner>()
    val mAdapter by lazy {
        BannerAdapter(R.layout.item_suggest_live_quickpoll_banner, datas)
    }

    override fun getPageName() = "entertainment"

    override fun initView() {
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EntertainmentFragment.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(GalleryItemDecoration(this@EntertainmentFragment.context.dp2px(16f)))
        }

        // A fling settles on a single banner instead of stopping between items, so the gallery
        // pages like a carousel.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(bind.recyclerView)

        // Tapping a partly visible neighbour scrolls it into the snapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            bind.recyclerView.smoothScrollToPosition(position)
        }

        bind.recyclerView.adapter = mAdapter
        // Runs after the adapter is attached, so the banners appear as soon as initView finishes.
        mAdapter.setNewData(getBanners())
    }

    override fun initEvent() {
    }

    override fun onLazyInitData() {

    }

    override fun getBinding() = FragmentEntertainmentBinding.inflate(layoutInflater)

    // Subclasses supply the banners shown in the gallery.
    open fun getBanners(): MutableList<Banner> {
        return mutableListOf()
    }

}
