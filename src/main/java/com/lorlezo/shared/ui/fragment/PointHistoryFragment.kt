/*
 * Shows a paged, filterable point history list in a RecyclerView whose header holds a time-range
 * tab bar, a collapsible description and a filter icon. Tab selection, the filter popup,
 * pull-to-refresh and load-more each reset or advance `page` and call getPointHistory. The start
 * date comes from getTime(range), and the filter value comes from the subclass's prepareData map.
 * getPointHistory collects the view model's ResponseResult flow: page 1 replaces the shared
 * `datas` list and later pages append to it, with handleResult inserting month header rows tracked
 * through `currentMonth`. initView must run first, because it attaches the header, empty view and
 * adapter that the result handling updates.
 */
package com.lorlezo.shared.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.PointHistory
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.router.Routers
import com.lorlezo.shared.ui.adapter.PointHistoryAdapter
import com.lorlezo.shared.ui.dialog.PickPopup
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.viewmodel.PointHistoryViewModel
import com.lorlezo.shared.widget.HyperTextView
import com.lorlezo.shared.widget.SegmentBorderTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Open so that a subclass can supply prepareData. Instantiating this class directly fails on the
 * first access to `options`.
 */
open class PointHistoryFragment :
    Hilt_PointHistoryFragment(),
    View.OnClickListener,
    PickPopup.OnItemClickListener, OnTabSelectListener {

    /**
     * Built on the first showPopup call and reused afterwards, so its anchor view and item list
     * are fixed at that point.
     */
    private var pickPopupView: PickPopup? = null

    private val viewmodel: PointHistoryViewModel by viewModels()

    /**
     * Backing list for mAdapter. A page-1 result replaces it with a new list and hands that to
     * setNewData; later pages append to the same instance and notify.
     */
    private var datas = mutableListOf<PointHistory>()

    /**
     * A string resource id that serves both as the popup's selected item and as the key into
     * `options`. The default label_all must be a key of the prepareData map, or getValue throws
     * NoSuchElementException.
     */
    private var business = R.string.label_all
    /**
     * 1-based page number. It is pre-incremented for load-more and rolled back when that request
     * fails.
     */
    private var page = 1
    /**
     * Number of months back from today used as the query start; onTabSelect sets it to 1, 6 or 12.
     */
    private var range = 1
    private val pageSize = 10
    /**
     * Month key of the last row emitted by handleResult. It carries over between pages, so a page
     * that continues the same month adds no second header.
     */
    private var currentMonth = ""

    /**
     * Evaluated on first use, which calls prepareData. Keys are resource ids shown in the popup;
     * values are sent as occupied_type.
     */
    private val options by lazy {
        prepareData()
    }

    open fun prepareData(): Map<Int, String> {
        throw Exception("please prepare data in each panel")
    }

    /**
     * Subtracts `range` months from now with Calendar, which clamps the day to the target month's
     * length. The result is formatted as yyyy-MM-dd in UTC, so it can differ by a day from the
     * local date.
     */
    private fun getTime(range: Int): String {
        val c = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.MONTH, -range)
        val time = c.time

        return SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).let { dateFormat ->
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            dateFormat.format(time)
        }
    }

    /**
     * Rewrites each item's issue_date in place to the "yyyy.MM.dd" form and takes the text before
     * the last dot as the month key. For example, items in months A, A, B come out as header A,
     * item, item, header B, item.
     */
    fun handleResult(result: List<PointHistory>): MutableList<PointHistory> {
        val original = mutableListOf<PointHistory>()
        result.forEach { item ->
            var source = item.issue_date.parseUTC("yyyy.MM.dd")
            item.issue_date = source
            source = source.substring(0, source.lastIndexOf("."))
            // Insert a month header row whenever the month changes
            if (currentMonth != source) {
                currentMonth = source
                // Synthetic header entry that carries the month text as its second argument and
                // true as its last.
                original.add(PointHistory("", source, 0, 0, "", "", true))
            }
            original.add(item)
        }

        return original
    }

    /**
     * Does nothing once the fragment is detached from its activity. Every call re-applies the
     * current `business` as the selection before showing.
     */
    private fun showPopup(v: View) {
        if (activity == null)
            return

        if (pickPopupView == null) {
            pickPopupView = PickPopup(requireActivity())
            pickPopupView?.setOnItemClickListener(this)
            XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.NoAnimation)
                .atView(v)
                .hasShadowBg(false)
                .asCustom(pickPopupView)
            // Popup items follow the iteration order of the prepareData map.
            pickPopupView?.setData(options.keys.toList())
        }
        pickPopupView?.setSelectedItem(business)
        pickPopupView?.show()
    }

    /**
     * Each call launches a new collection in the view lifecycle scope, so it ends when the view is
     * destroyed.
     */
    open fun getPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String,
        loadAni: Boolean
    ) {
        var response = viewmodel.getPointHistory(page, page_size, start_date, occupied_type)
        // Captured at call time so that a success arriving after the range tab changed can be
        // recognised as stale.
        val requestRange = range

        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    response.collect {
                        when (it) {
                            is ResponseResult.Loading -> {
                                // Only the initial load shows the loading indicator; refresh,
                                // load-more and filter changes rely on the refresh layout.
                                if (loadAni)
                                    showLoading()
                            }
                            is ResponseResult.Error -> {
                                hideLoading()
                                // The parameter `page` shadows the field. The field is rolled back
                                // only if no newer request has moved it: a failed load-more for
                                // page 3 sets it back to 2, so the next load-more asks for 3
                                // again.
                                if (page > 1 && this@PointHistoryFragment.page == page)
                                    this@PointHistoryFragment.page = page - 1
                                this@PointHistoryFragment.handleApiError(it.exception)
                                bind.refreshLayout.finishRefresh()
                                bind.refreshLayout.finishLoadMore()
                            }
                            is ResponseResult.Success -> {
                                hideLoading()
                                // A stale result is dropped, but load-more is still finished so
                                // the footer does not stay spinning.
                                if (requestRange != range) { bind.refreshLayout.finishLoadMore(); return@collect }
                                var content = it.data
                                if (content != null) {
                                    if (page == 1) {
                                        // Cleared so that the first row of the new list always
                                        // gets a month header.
                                        currentMonth = ""
                                        datas = handleResult(content)
                                        mAdapter.setNewData(datas)
                                        // emptyView is hidden in initView and onStop and made
                                        // visible only here, so the no-content message cannot
                                        // appear before a first page arrives.
                                        emptyView.visibility = View.VISIBLE
                                        bind.refreshLayout.finishRefresh()
                                        bind.refreshLayout.setEnableLoadMore(true)
                                    } else {
                                        if (content.isEmpty()) {
                                            // An empty later page keeps load-more enabled unless
                                            // pager.last equals the previous page. For example,
                                            // page 4 empty with last 3 disables it, while a null
                                            // pager leaves it enabled.
                                            bind.refreshLayout.setEnableLoadMore(it.meta.pager?.last != page - 1)
                                        } else {
                                            // handleResult continues from the previous page's
                                            // currentMonth.
                                            datas.addAll(handleResult(content))
                                            mAdapter.notifyDataSetChanged()
                                        }
                                        bind.refreshLayout.finishLoadMore()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInitData() {
        page = 1
        // The loading indicator appears only when isLoadData is false.
        getPointHistory(1, pageSize, getTime(range), options.getValue(business), !isLoadData )
    }

    override fun onLazyInitData() {
    }

    override fun initEvent() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            getPointHistory(page, pageSize, getTime(range), options.getValue(business), false)
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // Pre-increments the field, so the request and the field agree on the page number.
            getPointHistory(++page, pageSize, getTime(range), options.getValue(business), false)
        }
    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        val header = View.inflate(context, R.layout.header_point_history, null)
        header.findViewById<SegmentBorderTabLayout>(R.id.segmentTab).run {
            setOnTabSelectListener(this@PointHistoryFragment)
        }
        header.findViewById<TextView>(R.id.tv_title).let {
            val description = header.findViewById<HyperTextView>(R.id.tv_description)
            // A link click in the description routes to "/home" with a bundle of two fragment
            // indexes placed under the router's intent extra key.
            description.setHtml(getString(R.string.my_activities_point_history_information_description_app)) {
                val bundle = Bundle().apply {
                    putInt("primary_fragment", 3)
                    putInt("secondary_fragment", 2)
                }
                UriRequest(requireContext(), "/home")
                    .putField("com.sankuai.waimai.router.activity.intent_extra", bundle).start()
            }
            val filter = header.findViewById<ImageView>(R.id.iv_filter)
            filter.setOnClickListener(this)
            filter.visibility = View.VISIBLE

            // Tapping the title toggles the description and swaps its arrow icon to match.
            it.setOnClickListener { _ ->
                if (description.visibility == View.GONE) {
                    description.visibility = View.VISIBLE
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        resources.getDrawable(R.drawable.ic_arrow_circle_up), null
                    )
                } else {
                    description.visibility = View.GONE
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        resources.getDrawable(R.drawable.ic_arrow_circle_down), null
                    )
                }
            }
        }
        // Tab order must match onTabSelect's mapping: 0 is 1 month, 1 is 6 months and 2 is 12
        // months.
        val rangeList = arrayOf(
            getString(R.string.label_1month),
            getString(R.string.label_6month),
            getString(R.string.label_1year)
        )
        header.findViewById<SegmentBorderTabLayout>(R.id.segmentTab).setTabData(rangeList)
        mAdapter.addHeaderView(header)
        // Lets the header, with its tabs and filter, show together with the empty view.
        mAdapter.headerWithEmptyEnable = true
        emptyView.visibility = View.GONE
        emptyView.setBackgroundColor(resources.getColor(R.color.colorWhite))
        emptyView.findViewById<TextView>(R.id.tv_no_content).text =
            getString(R.string.my_activities_point_history_no_history_1) + "\n" +
            getString(R.string.my_activities_point_history_no_history_2)

        mAdapter.setEmptyView(emptyView)

        bind.recyclerView.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The filter icon is the only view that registers this listener.
            R.id.iv_filter -> {
                showPopup(v)
            }
        }
    }

    companion object {
        /**
         * The panel's own page, registered with the router, since only it prepares the filter data.
         */
        @JvmStatic
        fun newInstance(): PointHistoryFragment {
            // Resolves the fragment through the router and casts it. A ClassCastException follows
            // if the registered fragment is not this type.
            return RouteNavigator.getService(Fragment::class.java, Routers.POINT_HISTORY) as PointHistoryFragment
        }
    }

    /**
     * The id comes from the popup keys. The list restarts from page 1 under the new filter.
     */
    override fun onItemClick(business: Int) {
        this.business = business
        page = 1
        getPointHistory(page, pageSize, getTime(range), options.getValue(this.business), false )
    }

    private val mAdapter by lazy {
        // Uses a date-row layout and an item layout. It captures whichever `datas` instance exists
        // on first access.
        PointHistoryAdapter(R.layout.item_point_history_date, R.layout.item_point_history, datas)
    }

    override fun onTabSelect(position: Int) {
        var timeRange = when(position) {
            1 -> 6
            2 -> 12
            else -> 1
        }
        // `range` is set before the request, so the request's captured range matches and its
        // result is not discarded.
        range = timeRange
        page = 1
        getPointHistory(page, pageSize, getTime(timeRange), options.getValue(business), false)
    }

    override fun onTabReselect(position: Int) {
    }

    private val emptyView by lazy {
        // Inflated without a parent and handed to the adapter in initView.
        layoutInflater.inflate(R.layout.layout_empty_survey, null)
    }

    override fun onStop() {
        super.onStop()
        // Hidden so that only a fresh page-1 result shows the empty message again.
        emptyView.visibility = View.GONE
    }

    fun sharedGetPointHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        occupied_type: String,
        loadAni: Boolean
    ) {
        // Mirrors getPointHistory's handling but draws from viewmodel.sharedGetPointHistory. It
        // shares the same page, range, datas and currentMonth state.
        var response = viewmodel.sharedGetPointHistory(page, page_size, start_date, occupied_type)
        val requestRange = range

        viewLifecycleOwner?.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    response.collect {
                        when (it) {
                            is ResponseResult.Loading -> {
                                if (loadAni)
                                    showLoading()
                            }
                            is ResponseResult.Error -> {
                                hideLoading()
                                if (page > 1 && this@PointHistoryFragment.page == page)
                                    this@PointHistoryFragment.page = page - 1
                                this@PointHistoryFragment.handleApiError(it.exception)
                                bind.refreshLayout.finishRefresh()
                                bind.refreshLayout.finishLoadMore()
                            }
                            is ResponseResult.Success -> {
                                hideLoading()
                                if (requestRange != range) { bind.refreshLayout.finishLoadMore(); return@collect }
                                var content = it.data
                                if (content != null) {
                                    if (page == 1) {
                                        currentMonth = ""
                                        datas = handleResult(content)
                                        mAdapter.setNewData(datas)
                                        emptyView.visibility = View.VISIBLE
                                        bind.refreshLayout.finishRefresh()
                                        bind.refreshLayout.setEnableLoadMore(true)
                                    } else {
                                        if (content.isEmpty()) {
                                            bind.refreshLayout.setEnableLoadMore(it.meta.pager?.last != page - 1)
                                        } else {
                                            datas.addAll(handleResult(content))
                                            mAdapter.notifyDataSetChanged()
                                        }
                                        bind.refreshLayout.finishLoadMore()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
