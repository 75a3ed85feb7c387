/*
 * Shows live quickpolls as a horizontal carousel that snaps one card at a time, with
 * pull-to-refresh and horizontal load-more. A refresh runs getTodaysQuickpoll, which replaces the
 * list and appends a suggestion card at the end. Load-more increments page, and getLiveQuickPoll
 * inserts each new page ahead of that card. Taps open either the suggestion page or a poll's vote
 * or result page. A RefreshQuickpollEvent marks matching polls as answered; initEvent registers
 * the listener and onDestroy removes it, both under the class's simple name.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.RefreshQuickpollEvent
import com.lorlezo.shared.databinding.FragmentLiveQuickpollBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.adapter.LiveQuickpollAdapter
import com.lorlezo.shared.viewmodel.QuickpollListViewModel
import com.lorlezo.shared.widget.GalleryItemDecoration
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LiveQuickpollFragment :
    Hilt_LiveQuickpollFragment<FragmentLiveQuickpollBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): LiveQuickpollFragment {
            return LiveQuickpollFragment()
        }
    }

    override fun getPageName(): String =
        "live_quickpoll_list"

    /**
     * List shown by the adapter. A refresh reassigns it and passes the new list to setNewData, so
     * later in-place inserts land in the list the adapter holds.
     */
    private var datas = mutableListOf<Quickpoll>()

    private val viewmodel: QuickpollListViewModel by viewModels()
    /**
     * Current page number. It is reset to 1 on refresh, incremented before each load-more, and
     * moved back by one when that request fails.
     */
    private var page = 1

    override fun getBinding() = FragmentLiveQuickpollBinding.inflate(layoutInflater)

    private val pageSize: Int = 10

    /**
     * Requests one page of polls with status LIVED and collects the result while the view
     * lifecycle is at least CREATED. Errors stop both refresh indicators, and successes are added
     * to datas.
     */
    private fun getLiveQuickPoll(page: Int) {
        val quickpollList = viewmodel.getQuickpollList(
            mapOf(
                "page" to page,
                "page_size" to pageSize,
                "status" to "LIVED",
                "locale" to locale
            )
        )
        val owner: LifecycleOwner? = viewLifecycleOwner
        owner?.lifecycleScope?.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                quickpollList.collect {
                    if (it is ResponseResult.Error) {
                        handleApiError(it.exception)
                        bind.refreshLayout.finishRefresh()
                        bind.refreshHorizontal.finishLoadMore()
                        // The page is rolled back only if no later load-more has moved it. For
                        // example, if page 3 fails while the field is still 3, it becomes 2, so
                        // the next load-more asks for page 3 again.
                        if (this@LiveQuickpollFragment.page == page) this@LiveQuickpollFragment.page = page - 1
                    } else if (it is ResponseResult.Success) {
                        it.data?.apply {
                            if (isEmpty()) {
                                // An empty page turns load-more off only when the requested page
                                // minus one equals pager.last. For example, with last = 4, an
                                // empty page 5 gives 4 == 4, so load-more is disabled. With no
                                // pager, load-more stays enabled.
                                bind.refreshHorizontal.setEnableLoadMore(!(it.meta.pager?.let { p ->
                                    page - 1 == p.last
                                } ?: false))
                            } else {
                                // insert before the trailing suggestion card
                                datas.addAll(datas.size - 1, this)
                                mAdapter.notifyDataSetChanged()
                            }
                            bind.refreshHorizontal.finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the first list using the page field, which the refresh listener has just set to 1.
     */
    private fun getTodaysQuickpoll() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val params = mapOf(
                    "page" to page,
                    "page_size" to pageSize,
                    "status" to "LIVED",
                    "locale" to locale
                )
                viewmodel.getTodaysQuickpoll(params).collect {
                    if (it is ResponseResult.Error) {
                        handleApiError(it.exception)
                    } else if (it is ResponseResult.Success) {
                        it.data?.apply {
                            // The old items are replaced instead of appended. Load-more is turned
                            // back on below because a fresh first page may have more pages after
                            // it.
                            datas = toMutableList()
                            // trailing card that opens the suggestion page
                            datas.add(Quickpoll(is_suggest = 1))
                            mAdapter.setNewData(datas)
                            bind.refreshLayout.finishRefresh()
                            bind.refreshHorizontal.setEnableLoadMore(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Built on first use in initView around whatever datas holds at that moment.
     */
    private val mAdapter: LiveQuickpollAdapter by lazy { LiveQuickpollAdapter(datas) }
    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        bind.recyclerView.addItemDecoration(GalleryItemDecoration(dp2px(context, 16f)))
        PagerSnapHelper().attachToRecyclerView(bind.recyclerView)
        // Tapping a card scrolls it into view, and the snap helper then aligns it.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            bind.recyclerView.smoothScrollToPosition(position)
        }
        bind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view!!.id) {
                // The vote button and the card body lead to the same action.
                R.id.tv_vote, R.id.cardBox -> {
                    trackEvent("quickpoll_vote_button")
                    val data = datas.get(position)
                    if (data.is_suggest == 1) {
                        // Request code 100 is the one onActivityResult checks for.
                        DefaultUriRequest(this, "/quickpoll/suggest").activityRequestCode(100).start()
                    } else {
                        // "vote" is used only when the poll can be voted on and has not been
                        // answered. Every other case opens the result view.
                        val status = if (data.can_vote and !data.is_answered) "vote" else "result"
                        val url =
                            "/quickpoll/result?quickpollid=" + datas.get(position).id + "&status=" + status
                        Router.startUri(UriRequest(requireContext(), url))
                    }
                }
            }
        }
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            getTodaysQuickpoll()
        }
        bind.refreshHorizontal.setOnLoadMoreListener {
            // The page is advanced before the request, and getLiveQuickPoll undoes this if the
            // request fails.
            page++;
            getLiveQuickPoll(page)
        }
    }

    override fun onLazyInitData() {
        getTodaysQuickpoll()
    }

    /**
     * Walks the adapter's data and sets is_answered on every poll whose id matches the event. It
     * notifies with payload 1, so only that item is partly rebound.
     */
    override fun initEvent() {
        ChannelScope.register(
            javaClass.simpleName,
            clazz = RefreshQuickpollEvent::class.java,
            onNext = {
                for (i in 0 until mAdapter.data.size) {
                    if (it.id == (mAdapter.data.get(i) as Quickpoll).id) {
                        (mAdapter.data.get(i) as Quickpoll)?.is_answered = true
                        mAdapter.notifyItemChanged(i, 1)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 200 from the suggestion page means a suggestion was sent.
        if (requestCode == 100 && resultCode == 200) {
            showToast(R.string.toast_popup_suggest_quickpoll_done)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key that initEvent registered with.
        ChannelScope.unregister(javaClass.simpleName)
    }
}
