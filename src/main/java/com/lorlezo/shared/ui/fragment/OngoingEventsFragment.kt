/*
 * Shows ongoing events in a horizontal list that snaps to one item at a time, loading them page by
 * page from the view model into an adapter. initView sets up the list, click handling, a hidden
 * empty view and the pull-to-refresh and load-more controls, and onLazyInitData requests the first
 * page. Each load collects a result flow in the view's lifecycle scope: page 1 replaces the list,
 * later pages are appended, and an error rolls the page counter back. The listeners and collectors
 * share the page field and the datas list.
 */
package com.lorlezo.shared.ui.fragment

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lorlezo.shared.R
import com.lorlezo.shared.data.OngoingEvent
import com.lorlezo.shared.databinding.FragmentOngoingEventsBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.adapter.OngoingEventAdapter
import com.lorlezo.shared.viewmodel.OngoingEventViewModel
import com.lorlezo.shared.widget.GalleryItemDecoration
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class OngoingEventsFragment : Hilt_OngoingEventsFragment<FragmentOngoingEventsBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): OngoingEventsFragment {
            val fragment = OngoingEventsFragment()
            return fragment
        }
    }

    private val viewmodel: OngoingEventViewModel by viewModels()
    /**
     * Last page requested. Load-more raises it before the request, and the error branch lowers it
     * again.
     */
    private var page: Int = 1
    private val pageSize = 10
    /**
     * Inflated without a parent on first use. It is hidden in initView and shown only after a
     * successful first-page response, so it never appears before any data has arrived.
     */
    private val emptyView : View by lazy {
        layoutInflater.inflate(R.layout.layout_empty_survey, null)
    }


    /**
     * Child-click routing reads items from this list by position, and the adapter is given it on
     * every page-1 reload, so both work on the same list.
     */
    var datas: MutableList<OngoingEvent> = mutableListOf()

    val mAdapter: OngoingEventAdapter by lazy {
        OngoingEventAdapter(R.layout.item_ongoing_event, datas)
    }

    override fun getPageName(): String {
        return "ongoing_event_list"
    }

    override fun initEvent() {

    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bind.recyclerView.addItemDecoration(GalleryItemDecoration(dp2px(context, 16F)))
        PagerSnapHelper().attachToRecyclerView(bind.recyclerView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            bind.recyclerView.smoothScrollToPosition(position)
        }

        // Opens the event route using the id of the item at the clicked position in datas.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            RouteNavigator.startUri(UriRequest(requireContext(), "/ongoingevent?eventid=" + datas[i].id))
        }
        bind.recyclerView.adapter = mAdapter

        val mTextView = emptyView.findViewById<TextView>(R.id.tv_no_content)
        val offset = getString(R.string.label_no_event_list_app)
        mTextView.text = Html.fromHtml(offset)
        emptyView.visibility = View.GONE
        mAdapter.setEmptyView(emptyView)

        // Refreshing always reloads page 1 and resets the counter to match.
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            getOngoingEvents(1, pageSize)
        }

        // Advances the page before requesting it, so a failure must undo the increment.
        bind.refreshHorizontal.setOnLoadMoreListener {
            page += 1
            getOngoingEvents(page, pageSize)

        }
    }

    override fun onLazyInitData() {
        getOngoingEvents(page, pageSize)
    }

    /**
     * The page parameter shadows the field and holds the page this particular request was made
     * for.
     */
    private fun getOngoingEvents(page: Int, page_size: Int) {
        val ongoingEvents = viewmodel.getOngoingEvents(page, page_size, locale)
        val owner = viewLifecycleOwner
        // Each call launches its own collector. It collects while the view lifecycle is at least
        // CREATED and is cancelled when the view is destroyed.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                ongoingEvents.collect {
                    when (it) {
                        is ResponseResult.Success -> {

                            if (it.data != null) {
                                if (page == 1) {
                                    datas = it.data.toMutableList()
                                    mAdapter.setNewData(datas)
                                    emptyView.visibility = View.VISIBLE
                                    bind.refreshLayout.finishRefresh()
                                    bind.refreshHorizontal.setEnableLoadMore(true)
                                } else {
                                    // For an empty later page, load-more stays enabled only if
                                    // page - 1 differs from pager.last. For example, with last =
                                    // 3, an empty page 4 gives 3 == 3, so load-more is disabled.
                                    // If last is null, load-more stays enabled.
                                    if (it.data.isNullOrEmpty()) {
                                        bind.refreshHorizontal.setEnableLoadMore(it.meta.pager?.last.let { i -> page - 1 != i })
                                    } else {
                                        datas.addAll(it.data)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                    bind.refreshHorizontal.finishLoadMore()
                                }
                            }
                        }
                        is ResponseResult.Loading -> {

                        }
                        is ResponseResult.Error -> {

                            handleApiError(it.exception)
                            // The page is rolled back only if no newer request has changed the
                            // field since. For example, if page 3 fails while the field is still
                            // 3, it becomes 2 and the next load-more asks for page 3 again.
                            if (page > 1 && this@OngoingEventsFragment.page == page) {
                                this@OngoingEventsFragment.page = page - 1
                            }
                            // Both indicators are stopped because the failed request may have come
                            // from either refresh or load-more.
                            bind.refreshLayout.finishRefresh()
                            bind.refreshHorizontal.finishLoadMore()
                        }
                    }
                }
            }
        }
    }


    override fun getBinding(): FragmentOngoingEventsBinding {
        return FragmentOngoingEventsBinding.inflate(layoutInflater)
    }
}
