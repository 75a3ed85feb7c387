/*
 * Shows the user's survey participation history as a paged list, with a header holding two
 * collapsible explanation panels and a tab strip that picks how far back to look. Each load asks
 * the view model for a flow and collects it on the view lifecycle, while the page counter and
 * month range are shared state that pull-to-refresh, load-more and tab changes all reset or
 * advance. Results are then merged into the shared list: page 1 replaces it, later pages append to
 * it, and stale answers from an earlier range are dropped.
 */
package com.lorlezo.shared.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.SurveyParticipationHistoryAdapter
import com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModel
import com.lorlezo.shared.widget.SegmentBorderTabLayout
import dagger.hilt.android.AndroidEntryPoint
import com.flyco.tablayout.listener.OnTabSelectListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SurveyParticipationHistoryFragment : Hilt_SurveyParticipationHistoryFragment(),
    OnTabSelectListener {
    /**
     * Page to request next: reset to 1 by init, refresh and tab change, raised by load-more, and
     * lowered again when that page fails.
     */
    private var page: Int = 1
    /**
     * Months to look back, set only by onTabSelect to 1, 6 or 12.
     */
    private var range: Int = 1
    private val pageSize: Int = 10
    private val viewmodel: SurveyParticipationHistoryViewModel by viewModels()

    /**
     * Backing list shown by the adapter; page 1 replaces it and later pages append to it in place.
     */
    internal var datas: MutableList<SurveyParticipationHistory> = mutableListOf()
    internal val mAdapter: SurveyParticipationHistoryAdapter by lazy {
        SurveyParticipationHistoryAdapter(R.layout.item_survey_participation_history, datas)
    }

    /**
     * Inflated without a parent so the adapter can attach it as its empty view.
     */
    internal val emptyView: View by lazy {
        layoutInflater.inflate(R.layout.layout_empty_survey, null)
    }

    override fun initView() {

        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        val mHeaderView = View.inflate(context, R.layout.header_survey_participation_history, null)
        val segmentTab: SegmentBorderTabLayout = mHeaderView.findViewById(R.id.segmentTab)
        val tvTitle: TextView = mHeaderView.findViewById(R.id.tv_title)
        val bottomBorder = mHeaderView.findViewById<View>(R.id.bottom_border)
        val tvSubtitle: TextView = mHeaderView.findViewById(R.id.tv_subtitle)
        val llDescription: LinearLayout = mHeaderView.findViewById(R.id.ll_description)
        val menuExplain: LinearLayout = mHeaderView.findViewById(R.id.menu_explain)
        val tvStatusApproved = mHeaderView.findViewById<TextView>(R.id.tv_status_approved)
        val tvStatusPending = mHeaderView.findViewById<TextView>(R.id.tv_status_pending)
        val tvStatusRejected = mHeaderView.findViewById<TextView>(R.id.tv_status_rejected)

        tvStatusApproved.text =
            getString(R.string.my_activities_survey_history_approve) + ": " + getString(R.string.my_activities_survey_history_approve_des)
        tvStatusPending.text =
            getString(R.string.my_activities_survey_history_pending) + ": " + getString(R.string.my_activities_survey_history_pending_des)
        tvStatusRejected.text =
            getString(R.string.my_activities_survey_history_rejected) + ": " + getString(R.string.my_activities_survey_history_rejected_des)


        // Toggles the explanation menu, the arrow icon and the bottom border together so all three
        // stay in step.
        tvTitle.setOnClickListener {

            if (menuExplain.visibility == View.GONE) {
                menuExplain.visibility = View.VISIBLE
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_up),
                    null
                )
                bottomBorder.visibility = View.VISIBLE
            } else {
                menuExplain.visibility = View.GONE
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_down),
                    null
                )
                bottomBorder.visibility = View.GONE
            }

        }

        tvSubtitle.setOnClickListener {
            if (llDescription.visibility == View.GONE) {
                llDescription.visibility = View.VISIBLE
                tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_up),
                    null
                )
            } else {
                llDescription.visibility = View.GONE
                tvSubtitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_arrow_circle_down),
                    null
                )
            }
        }

        // Order must match onTabSelect: index 0 is one month, 1 is six months, 2 is twelve.
        val ss = arrayOf(
            getString(R.string.label_1month),
            getString(R.string.label_6month),
            getString(R.string.label_1year)
        )

        segmentTab.setTabData(ss)
        segmentTab.setOnTabSelectListener(this)



        mAdapter.addHeaderView(mHeaderView)
        // Keeps the header visible while the empty view is shown, so the tabs stay reachable with
        // no results.
        mAdapter.headerWithEmptyEnable = true

        // Hidden until a first page arrives, so the "no history" message does not flash before
        // loading ends.
        emptyView.visibility = View.GONE
        emptyView.setBackgroundColor(resources.getColor(R.color.colorWhite))
        val tv_no_content = emptyView.findViewById<TextView>(R.id.tv_no_content)

        tv_no_content.text = getString(R.string.my_activities_survey_no_history)
        mAdapter.setEmptyView(emptyView)

        bind.recyclerView.adapter = mAdapter

        // Reloads page 1 of the current range without the loading overlay.
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            getSurveyParticipationHistory(page, pageSize, getTime(range), false)
        }
        bind.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; the error branch lowers it again if that page
            // fails.
            page++
            getSurveyParticipationHistory(page, pageSize, getTime(range), false)
        }
    }

    override fun initEvent() {
    }

    override fun onInitData() {
        page = 1
        // The loading overlay is shown only when the inherited isLoadData flag is false.
        getSurveyParticipationHistory(page, pageSize, getTime(range), !isLoadData)
    }

    override fun onLazyInitData() {
    }

    private fun getSurveyParticipationHistory(
        page: Int,
        pageSize: Int,
        start_date: String,
        loadAni: Boolean
    ) {
        val surveyParticipationHistory = viewmodel.getSurveyParticipationHistory(page, pageSize, start_date)
        // Range at request time, compared with the current range when the result arrives, to spot
        // answers for a tab no longer selected.
        val requestRange = range
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                surveyParticipationHistory.collect { result ->
                    if (result is ResponseResult.Loading) {
                        if (loadAni) {
                            showLoading()
                        }
                    } else if (result is ResponseResult.Error) {

                        hideLoading()
                        // Rolls back only if no refresh or tab change has moved the page since.
                        // Example: load-more raised page to 3 and the call fails, so page returns
                        // to 2; if a refresh already set it to 1, it stays 1.
                        if (page > 1 && this@SurveyParticipationHistoryFragment.page == page) {
                            this@SurveyParticipationHistoryFragment.page = page - 1
                        }
                        handleApiError(result.exception)
                        bind.refreshLayout.finishRefresh()
                        bind.refreshLayout.finishLoadMore()
                    } else if (result is ResponseResult.Success && requestRange != range) {
                        bind.refreshLayout.finishLoadMore()
                    } else if (result is ResponseResult.Success) {
                        hideLoading()
                        val data = result.data
                        if (data != null) {
                            if (page == 1) {
                                // The list is replaced and handed to the adapter so that the
                                // append path below, which only notifies, changes what the adapter
                                // shows.
                                datas = data.toMutableList()
                                mAdapter.setNewData(datas)
                                // Made visible only now; the adapter shows it only when the list
                                // is empty.
                                emptyView.visibility = View.VISIBLE
                                bind.refreshLayout.finishRefresh()
                                // A fresh first page starts a new sequence, so load-more is
                                // enabled again even if an earlier range ran out.
                                bind.refreshLayout.setEnableLoadMore(true)

                            } else {
                                if (data.isEmpty()) {
                                    // An empty later page stops load-more when the previous page
                                    // was the last one. Example: page 4 comes back empty with last
                                    // = 3, so 3 != 3 is false and load-more turns off. A null last
                                    // keeps it on.
                                    bind.refreshLayout.setEnableLoadMore(page - 1 != result.meta.pager?.last)
                                } else {
                                    datas.addAll(data)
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

    // Date `range` months before now, formatted in UTC
    private fun getTime(range: Int): String {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add keeps the date valid: 31 March minus one month gives the last day of
        // February.
        calendar.add(Calendar.MONTH, -range)

        val previousMonth: Date = calendar.time
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The months are subtracted in the device time zone, so near midnight the UTC date can
        // differ by a day.
        sdf.timeZone = TimeZone.getTimeZone("UTC");
        return sdf.format(previousMonth)
    }

    override fun onTabSelect(position: Int) {

        // Any position other than 1 or 2 falls back to one month.
        val range = when (position) {
            1 -> 6
            2 -> 12
            else -> 1
        }
        this.range = range
        // A new range always starts again from page 1 without the loading overlay.
        page = 1
        getSurveyParticipationHistory(page, pageSize, getTime(range), false)
    }

    override fun onTabReselect(position: Int) {

    }

    override fun onStop() {
        super.onStop()
        // Hidden again so the empty message stays off until the next first page arrives.
        emptyView.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(): SurveyParticipationHistoryFragment {
            return SurveyParticipationHistoryFragment()
        }
    }

}
