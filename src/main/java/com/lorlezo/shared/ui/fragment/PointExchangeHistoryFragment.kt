/*
 * Shows the user's point-exchange orders in a paged list whose header holds a
 * 1-month/6-month/1-year tab bar and a collapsible explanation panel. A tab choice sets how many
 * months back the list reaches. Tab changes, first load and pull-to-refresh request page 1, and
 * load-more requests the next page; each request's start date is computed from the current range.
 * Each request collects a flow from the view model: page 1 replaces the list, while later pages
 * append to it or turn off load-more. The page and range fields are shared by these paths, and
 * results are checked against them.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.adapter.PointExchangeHistoryAdapter
import com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModel
import com.lorlezo.shared.widget.SegmentBorderTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class PointExchangeHistoryFragment : Hilt_PointExchangeHistoryFragment(), OnTabSelectListener {

    private val viewmodel: PointExchangeHistoryViewModel by viewModels()

    /**
     * Backing list for the adapter; a page-1 result replaces it, and later pages append to it.
     */
    var datas: MutableList<Order> = ArrayList()

    /**
     * Number of the last page requested; load-more increments it before requesting, and a failed
     * load-more rolls it back.
     */
    private var page = 1
    /**
     * How many months back the history reaches: 1, 6 or 12, chosen by the header tab; the default
     * of 1 matches the first tab.
     */
    private var range = 1
    private val pageSize = 10

    companion object {
        @JvmStatic
        fun newInstance() = PointExchangeHistoryFragment()
    }

    private val mAdapter: PointExchangeHistoryAdapter by lazy {
        PointExchangeHistoryAdapter(R.layout.item_point_exchange_history, datas)
    }

    /**
     * Inflated with no parent; it stays hidden until a first page arrives, so the empty message
     * does not show before any data has been loaded.
     */
    private val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.layout_empty_survey, null)
    }

    /**
     * Maps tab position to months (0 → 1, 1 → 6, 2 → 12), then restarts paging from page 1 without
     * the loading animation.
     */
    override fun onTabSelect(position: Int) {
        range = when (position) {
            2 -> 12
            1 -> 6
            else -> 1
        }

        page = 1
        getExchangeHistory(1, pageSize, getTime(range), false)
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onInitData() {
        page = 1
        // The loading animation is shown only when isLoadData is false.
        getExchangeHistory(1, pageSize, getTime(range), !isLoadData)
    }

    override fun onLazyInitData() {

    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        val headerView =
            View.inflate(context, R.layout.header_point_exchange_history, null)
        val tabLayout: SegmentBorderTabLayout = headerView.findViewById(R.id.segmentTab)
        val tvTitle: TextView = headerView.findViewById(R.id.tv_title)
        val menuExplain: View = headerView.findViewById(R.id.menu_explain)

        val segmentTabs = arrayOf(
            getString(R.string.label_1month),
            getString(R.string.label_6month),
            getString(R.string.label_1year)
        )

        tabLayout.setTabData(segmentTabs)
        tabLayout.setOnTabSelectListener(this)

        // Tapping the title toggles the explanation panel, and the arrow icon points up while the
        // panel is open.
        tvTitle.setOnClickListener {
            if (menuExplain.visibility == View.GONE) {
                menuExplain.visibility = View.VISIBLE
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_up),
                    null
                )
            } else {
                menuExplain.visibility = View.GONE
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_down),
                    null
                )
            }
        }

        mAdapter.addHeaderView(headerView)
        // Keeps the header with its tabs visible even when the empty view is showing.
        mAdapter.headerWithEmptyEnable = true
        emptyView.visibility = View.GONE
        emptyView.setBackgroundColor(resources.getColor(R.color.colorWhite))
        emptyView.findViewById<TextView>(R.id.tv_no_content).text =
            "${getString(R.string.my_activities_point_exchange_history_no_history_title)}\n${getString(
                R.string.my_activities_point_exchange_history_no_history_subtitle
            )}"
        mAdapter.setEmptyView(emptyView)
        bind.recyclerView.adapter = mAdapter
        // Only an order delivered to "My Message" with a non-empty delivery_address opens a
        // screen, passing that address as the message identifier; other orders do nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = datas[position]
            when {
                data.delivered_place == "My Message" && data.delivery_address.isNotEmpty() -> {
                    // Open the referenced message content
                    val intent = Intent(context, MyMessageContentActivity::class.java)
                    intent.putExtra("content_identifier", data.delivery_address)
                    startActivity(intent)
                }
                else -> {

                }
            }
        }
    }

    override fun initEvent() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            getExchangeHistory(1, pageSize, getTime(range), false)
        }

        bind.refreshLayout.setOnLoadMoreListener {
            // Prefix increment: the field is advanced before the request, so a failure must undo
            // it (see the error branch).
            getExchangeHistory(++page, pageSize, getTime(range), false)
        }

    }

    /**
     * The page parameter shadows the field; it is the page this request asked for, while the field
     * may have moved on by the time results arrive.
     */
    private fun getExchangeHistory(
        page: Int,
        page_size: Int,
        start_date: String,
        loadAni: Boolean
    ) {
        val flow = viewmodel.getExchangeHistories(page, page_size, start_date)
        // The range is captured at call time, so a result can be recognised as belonging to an
        // older tab after the user has switched tabs.
        val requestRange = range

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Each call launches its own collector, which runs while the view lifecycle is at
            // least CREATED.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            if (loadAni) showLoading()
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A response for a range that is no longer selected is dropped; only
                            // the load-more spinner is stopped.
                            if (requestRange != range) { bind.refreshLayout.finishLoadMore(); return@collect }
                            it.data?.also { orders ->
                                if (page == 1) {
                                    // A first page replaces the whole list, re-enables load-more
                                    // and allows the empty view to show if the list is empty.
                                    datas = orders.toMutableList()
                                    mAdapter.setNewData(datas)
                                    emptyView.visibility = View.VISIBLE
                                    bind.refreshLayout.finishRefresh()
                                    bind.refreshLayout.setEnableLoadMore(true)
                                } else {
                                    if (orders.isEmpty()) {
                                        // An empty later page disables load-more only when the
                                        // previous page was the last one. For example, page 4
                                        // returns empty and pager.last is 3, so 4 − 1 == 3 and
                                        // load-more turns off. With no pager, load-more stays on.
                                        bind.refreshLayout.setEnableLoadMore(it.meta.pager?.run {
                                            page - 1 != last
                                        } ?: true)
                                    } else {
                                        // A non-empty later page is appended to the current list,
                                        // and the whole adapter is refreshed.
                                        datas.addAll(orders)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                    bind.refreshLayout.finishLoadMore()
                                }

                            }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                            // A failed load-more steps the counter back so the same page is asked again.
                            if (page > 1 && this@PointExchangeHistoryFragment.page == page) this@PointExchangeHistoryFragment.page = page - 1
                            // Both spinners are stopped, because the failed request could have
                            // come from either a refresh or a load-more.
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the day that lies range months before now, as yyyy-MM-dd. Calendar clamps the day of
     * the month: for example, the 31st minus one month into a 30-day month gives the 30th.
     */
    private fun getTime(range: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.MONTH, - range)
        val dateTime: Date = calendar.time
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The shift is done in the device's default zone but the result is formatted in UTC, so
        // the day can differ from the local day near midnight.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(dateTime)
    }

    override fun onStop() {
        super.onStop()
        // Hidden on stop, so it reappears only after the next first-page success.
        emptyView.visibility = View.GONE
    }
}
