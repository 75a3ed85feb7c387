/*
 * Lists closed quickpolls page by page below a header row that holds a search box, a clear button
 * and a filter button. Every load goes through getPastQuickPoll, which builds a query map,
 * collects the view model's result flow and either replaces or extends the shared `datas` list
 * that the adapter renders. The first page is loaded lazily, and pull-to-refresh, search submit
 * and a returned filter all reset `page` to 1. Load-more increments `page` and reuses
 * `currentKeyword`, so only a submitted keyword takes part in paging.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.databinding.FragmentPastQuickpollBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.activity.QuickFilterActivity
import com.lorlezo.shared.ui.adapter.PastQuickpollAdapter
import com.lorlezo.shared.viewmodel.QuickpollListViewModel
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.UriRequest
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class PastQuickpollFragment : Hilt_PastQuickpollFragment<FragmentPastQuickpollBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = PastQuickpollFragment()
    }

    override fun getBinding() = FragmentPastQuickpollBinding.inflate(layoutInflater)
    override fun getPageName(): String =
        "closed_quickpoll_list"
    private val viewmodel: QuickpollListViewModel by viewModels()

    private lateinit var etSearch: EditText
    private lateinit var tag: TagFlowLayout
    private lateinit var tvFilter: TextView

    /**
     * Empty means no category filter; getPastQuickPoll then leaves `category_id` out of the
     * request.
     */
    private var filterCategoryId = ""
    /**
     * Holds the gender code returned by the filter screen ("ALL", "MALE" or "FEMALE"); empty means
     * no gender filter.
     */
    private var filterGender = ""

    /**
     * One-based page counter shared by refresh, search, filter and load-more; the error branch
     * rolls it back after a failed load.
     */
    private var page = 1
    /**
     * Set only when page 1 loads successfully, so load-more keeps the last searched keyword even
     * if the text box has been edited since.
     */
    private var currentKeyword = ""
    private val pageSize = 15
    /**
     * Backs the adapter; page 1 swaps in a new list, and later pages append to it.
     */
    var datas: MutableList<Quickpoll> = mutableListOf()

    /**
     * Receives the filter screen's answer, which is accepted only with result code 200 and a
     * three-element array: category id, category label for display, and gender code.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == 200) {
                val data = it.data
                val itemRes = data?.getStringArrayExtra("data")
                if (itemRes?.size == 3) {
                    filterCategoryId = itemRes[0]
                    filterGender = itemRes[2]
                    val arr = arrayListOf<String>()
                    // The category label and the gender text become tags; an empty entry adds no
                    // tag.
                    if (itemRes[1].isNotEmpty()) {
                        arr.add(itemRes[1])
                    }
                    if (itemRes[2].isNotEmpty()) {
                        // Any gender value other than the three codes adds no tag, but it is still
                        // sent as the gender filter.
                        when (itemRes[2]) {
                            "ALL" -> {
                                arr.add(getString(com.lorlezo.shared.R.string.label_all))
                            }

                            "MALE" -> {
                                arr.add(getString(com.lorlezo.shared.R.string.label_gender_male))
                            }

                            "FEMALE" -> {
                                arr.add(getString(com.lorlezo.shared.R.string.label_gender_female))
                            }
                        }
                    }

                    if (arr.isEmpty()) {
                        tvFilter.visibility = View.GONE
                        tag.visibility = View.GONE
                    } else {
                        tvFilter.visibility = View.VISIBLE
                        tag.visibility = View.VISIBLE
                        initTagView(context, tag, arr)
                    }

                    // A new filter always restarts from page 1 with the text currently in the
                    // search box.
                    page = 1
                    val keyword = etSearch.text.toString().trim()
                    getPastQuickPoll(page, pageSize, filterCategoryId, filterGender, keyword)
                }
            }
        }

    override fun initEvent() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            val keyword = etSearch.text.toString().trim()
            getPastQuickPoll(page, pageSize, filterCategoryId, filterGender, keyword)
        }

        bind.refreshLayout.setOnLoadMoreListener {
            page += 1
            // Uses currentKeyword instead of the text box so every page of a result set uses the
            // same query.
            getPastQuickPoll(page, pageSize, filterCategoryId, filterGender, currentKeyword)
        }

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                val keyword = etSearch.text.toString().trim()
                // Keywords shorter than two characters only show a dialog and send no request.
                if (keyword.length < 2) {
                    showDialog(R.string.error_field_search_closed_quickpoll,
                        R.string.label_close) { }
                } else {
                    getPastQuickPoll(page, pageSize, filterCategoryId, filterGender, keyword)
                }
                // The keyboard is hidden whether or not a search was sent.
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }

        etSearch.setOnClickListener {

        }
    }

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        val header = View.inflate(context, R.layout.header_past_quickpoll, null)
        val ivFilter = header.findViewById<ImageView>(R.id.iv_filter)
        val ivSearch = header.findViewById<ImageView>(R.id.iv_search)
        etSearch = header.findViewById(R.id.et_search)
        val ivClear = header.findViewById<ImageView>(R.id.iv_clear)
        tag = header.findViewById(R.id.tag)
        tvFilter = header.findViewById(R.id.tv_filter)
        tvFilter.text = "${getString(com.lorlezo.shared.R.string.label_filter)}:"

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The search icon and the clear icon swap places, so only one of them is ever
                // visible.
                if (s.toString().isEmpty()) {
                    ivSearch.visibility = View.VISIBLE
                    ivClear.visibility = View.GONE
                } else {
                    ivSearch.visibility = View.GONE
                    ivClear.visibility = View.VISIBLE
                }
            }

        })

        ivClear.setOnClickListener {
            etSearch.setText("")
        }

        // Passes the current filters to the filter screen so it can show them preselected; its
        // result arrives through `launcher`.
        ivFilter.setOnClickListener {
            val intent = Intent(context, QuickFilterActivity::class.java)
            intent.putExtra("category", filterCategoryId)
            intent.putExtra("gender", filterGender)
            launcher.launch(intent)
        }

        mAdapter.addHeaderView(header)
        // Hidden until the first page arrives (made visible on a page-1 success), so the empty
        // layout does not flash before data loads.
        emptyView.visibility = View.GONE
        mAdapter.setEmptyView(emptyView)
        // Keeps the header with its search and filter controls on screen even when the list is
        // empty.
        mAdapter.headerWithEmptyEnable = true
        bind.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            if (datas[position].is_suggest == 1) { // suggest
                DefaultUriRequest(this, "/quickpoll/suggest")
                    .activityRequestCode(100).start()
            } else { // answer
                RouteNavigator.startUri(UriRequest(requireContext(), "/quickpoll/result?quickpollid=${datas[position].id}&status=result"))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 comes from the suggest-item route; result code 200 means a suggestion
        // was submitted.
        if (requestCode == 100) {
            if (resultCode == 200) {
                showToast(R.string.toast_popup_suggest_quickpoll_done)
            }
        }
    }

    /**
     * The `page` parameter shadows the field, so the success and error branches judge by the page
     * this request asked for, not by the field's current value.
     */
    private fun getPastQuickPoll(
        page: Int,
        page_size: Int,
        category_id: String,
        gender: String,
        keyword: String
    ) {
        val map = mutableMapOf<String, Any>(
            "page" to page, "page_size" to page_size
        )
        if (category_id.isNotEmpty()) map["category_id"] = category_id
        if (gender.isNotEmpty()) map["gender"] = gender
        if (keyword.isNotEmpty()) map["keyword"] = keyword
        // Status is always CLOSED, whatever filters are set.
        map["status"] = "CLOSED"
        map["locale"] = locale

        // Every call starts a new collector scoped to the view lifecycle, so each collector
        // handles only its own request's results.
        val result = viewmodel.getQuickpollList(map)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                result.collect {
                    when (it) {
                        is ResponseResult.Loading -> {}
                        is ResponseResult.Success -> {
                            val list = it.data
                            if (list != null) {
                                // Page 1 replaces the list and records the keyword it was loaded
                                // with.
                                if (page == 1) {
                                    datas = list.toMutableList()
                                    currentKeyword = keyword
                                    // A suggest placeholder is added only to an unfiltered first
                                    // page: with 5 results it goes in at index 2, making 6 rows
                                    // with the placeholder third; with 2 or fewer results it is
                                    // appended at the end, and with 0 results it is the only row.
                                    if (category_id.isEmpty() && gender.isEmpty() && keyword.isEmpty()) {
                                        if (list.size > 2) {
                                            datas.add(
                                                2,
                                                Quickpoll(is_suggest = 1)
                                            )
                                        } else {
                                            datas.add(
                                                Quickpoll(is_suggest = 1)
                                            )
                                        }
                                    }
                                    bind.refreshLayout.finishRefresh()
                                    bind.refreshLayout.setEnableLoadMore(true)
                                    // The adapter receives the same list object as `datas`, which
                                    // lets later pages append to `datas` and just notify.
                                    mAdapter.setNewInstance(datas)
                                    emptyView.visibility = View.VISIBLE
                                } else {
                                    if (list.isEmpty()) {
                                        // An empty later page turns off load-more when the
                                        // previous page was the last one: with last = 4, an empty
                                        // page 5 gives 4 != 4, which is false, so load-more is
                                        // disabled.
                                        bind.refreshLayout.setEnableLoadMore(page - 1 != it.meta.pager?.last) // 滑到底就不滑了
                                    } else {
                                        datas.addAll(list)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                    bind.refreshLayout.finishLoadMore()
                                }
                            }
                        }

                        is ResponseResult.Error -> {
                            handleApiError(it.exception)
                            // The counter is rolled back only if no newer request has changed it,
                            // so a failed page 3 sets it back to 2 and the next load-more asks for
                            // page 3 again.
                            if (page > 1 && this@PastQuickpollFragment.page == page) this@PastQuickpollFragment.page = page - 1
                            // Both indicators are stopped because the failed request may have been
                            // either a refresh or a load-more.
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the tag adapter so the tags always show exactly the given strings.
     */
    private fun initTagView(context: Context?, view: TagFlowLayout, data: List<String>) {
        view.adapter = object : TagAdapter<String>(data) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                s: String?
            ): View? {
                // The TagFlowLayout is passed as parent for layout params only, since the adapter
                // attaches the view itself.
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_result_tag, view, false) as TextView
                view.text = s
                return view
            }
        }
    }

    override fun onLazyInitData() {
        // The first load ignores the search box and uses whatever filters are set, which start out
        // empty.
        getPastQuickPoll(page, pageSize, filterCategoryId, filterGender, "")
    }

    private val mAdapter by lazy {
        // Created on first access with the list `datas` holds at that moment; later pages reach it
        // through setNewInstance.
        PastQuickpollAdapter(datas)
    }

    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_empty_closed_quickpoll, null)
    }
}
