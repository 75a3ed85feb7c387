/*
 * Drives a support screen with six category buttons in a horizontal grid and a FAQ list loaded
 * from SupportViewModel, either by tapping a category or by submitting a search. initView wires
 * both paths, and each ends in getFAQs. getFAQs cancels any earlier collection, then turns a
 * successful list into a list with header rows and hands it to FAQAdapter. A local isClickable
 * flag in initView switches the screen once from its first layout to a compact one, and the footer
 * views that getFAQs uses are only set up in initView.
 */
package com.lorlezo.shared.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.R
import com.lorlezo.shared.data.BusinessFeature
import com.lorlezo.shared.data.FAQ
import com.lorlezo.shared.databinding.ActivitySupportBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.adapter.FAQAdapter
import com.lorlezo.shared.ui.adapter.SupportCategoryAdapter
import com.lorlezo.shared.viewmodel.SupportViewModel
import com.lorlezo.shared.widget.SpaceItemDecoration
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity<ActivitySupportBinding>(), View.OnClickListener {
    override fun getPageName(): String {
        return "support"
    }

    /**
     * Sends toolbar and clear-icon clicks to onClick, and shows the clear icon only while the
     * search text is not empty.
     */
    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if(s.toString().isEmpty()){
                    bind.ivClear.visibility = View.GONE
                }else{
                    bind.ivClear.visibility = View.VISIBLE
                }
            }

        })
        bind.ivClear.setOnClickListener(this)
    }

    /**
     * Only the clear icon is handled here. Setting empty text fires afterTextChanged, which hides
     * the icon again.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_clear -> {
                bind.etSearch.setText("")
            }
            else ->{

            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    /**
     * Starting list given to FAQAdapter when the lazy adapter is first created.
     */
    private var datas: MutableList<FAQ> = ArrayList()
    private val faqAdapter by lazy {
        FAQAdapter(R.layout.item_faq_category, R.layout.item_faq, datas)
    }
    /**
     * Assigned in initView; getFAQs reads it and the lateinit views below, so no result may arrive
     * before initView has run.
     */
    private lateinit var footerView:View
    private val viewmodel: SupportViewModel by viewModels()
    /**
     * Keeps the running collector so the next request can cancel it.
     */
    private var faqJob: Job? = null

    private lateinit var emptyView: View
    private lateinit var tvNoResult: TextView
    private lateinit var bottomRecyclerView: RecyclerView

    /**
     * Callers use one filter at a time: a category tap passes criteria with an empty keyword, and
     * a search passes an empty criteria with the typed keyword.
     */
    private fun getFAQs(page: Int, size: Int, criteria: String, keyword: String) {
        val flow1 = viewmodel.getFAQs(page, size, criteria, keyword, locale)
        // Cancelling first keeps an older request's late results from overwriting the newer list.
        faqJob?.cancel()
        faqJob = lifecycleScope?.launch {
            // Collects while the activity is at least CREATED; each call replaces the previous
            // collector.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow1.collect {
                    when (it) {
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }

                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { list ->
                                bind.nestedScrollView.smoothScrollTo(0,0)
                                footerView.visibility = View.VISIBLE

                                // A category request shows the top grid and hides the footer grid;
                                // a keyword search does the reverse.
                                if(criteria.isNotEmpty()){
                                    bind.recyclerView.visibility = View.VISIBLE
                                    bottomRecyclerView.visibility = View.GONE
                                }else{
                                    bind.recyclerView.visibility = View.GONE
                                    bottomRecyclerView.visibility = View.VISIBLE
                                }

                                if(list.isEmpty()){
                                    emptyView.visibility = View.VISIBLE
                                    // For category requests the keyword is empty, so it is
                                    // formatted into the no-result text as an empty string.
                                    tvNoResult.text = getString(R.string.guide_no_result, keyword)
                                }else{
                                    emptyView.visibility = View.GONE
                                }

                                // 构建带分组头的列表
                                val groupedList = list.toMutableList()
                                // Records the index of each item whose category differs from the
                                // item before it. Only neighbours are compared, so a category that
                                // shows up again later gets a second header. mutableMapOf keeps
                                // insertion order, so the indices come out in ascending order.
                                var lastCategory = ""
                                val indexList: MutableMap<Int, String> = mutableMapOf()
                                for((index,item) in groupedList.withIndex()){
                                    if (item.category != lastCategory) {
                                        // 记录分组头位置
                                        indexList[index] = item.category
                                        lastCategory = item.category
                                    }
                                }
                                // Each header added shifts the later items by one, so i offsets
                                // every recorded index. Example: categories A, A, B record indices
                                // 0 and 2. The A header goes in at 0, giving H, A, A, B. The B
                                // header then goes in at 2 + 1 = 3, giving H, A, A, H, B.
                                var i = 0
                                indexList.forEach { (index, category) ->
                                    groupedList.add(index + i, FAQ(category, "", "", true))
                                    i++
                                }

                                faqAdapter.setNewData(groupedList.toMutableList())
                            }

                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Each category code is sent as the criteria when its button is tapped.
        val datas = listOf(
            BusinessFeature(R.drawable.img_support_category_survey, R.string.label_survey, R.color.colorPink, "SURVEY", 0, false, 0),
            BusinessFeature(R.drawable.img_support_category_account, R.string.label_account, R.color.colorPurple,"ACCOUNT", 4, false, 0),
            BusinessFeature(R.drawable.img_support_category_entertainment, R.string.label_entertainment, R.color.colorSky, "ENTERTAINMENT", 3, false, 0),
            BusinessFeature(R.drawable.img_support_category_points, R.string.label_points, R.color.colorWheat, "POINTS", 2, false, 0),
            BusinessFeature(R.drawable.img_support_category_quickpoll, R.string.label_quickpoll, R.color.colorLime,"QUICKPOLL", 1, false, 0),
            BusinessFeature(R.drawable.img_support_category_others, R.string.label_others, R.color.colorCoral,"OTHERS", 5, false, 0)
        )

        // Shared by the span lookup and both listeners below. It flips from false to true on the
        // first category tap or search focus change and is never set back.
        var isClickable = false
        val layoutManager = GridLayoutManager(this, 6, GridLayoutManager.HORIZONTAL, false)
        // The grid is horizontal, so its 6 spans are rows. A span size of 2 gives 3 rows, and
        // after the switch a span size of 3 gives 2 rows.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isClickable) 3 else 2 // 初始占2，点击后占3
            }
        }
        bind.recyclerView.layoutManager = layoutManager
        val buttonAdapter = SupportCategoryAdapter(datas.toMutableList())
        bind.recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(this, 16f)))

        bind.recyclerView.adapter = buttonAdapter

        // Inflated without a parent. It is added to the FAQ list as its footer further down.
        footerView = layoutInflater.inflate(R.layout.footer_support, null)
        footerView.visibility = View.GONE
        footerView.findViewById<TextView>(R.id.tv_inquiry).setOnClickListener {
            RouteNavigator.startUri(this, "/my-inquiry")
        }


        emptyView = footerView.findViewById(R.id.emptyView)
        tvNoResult = footerView.findViewById(R.id.tv_no_result)
        bottomRecyclerView = footerView.findViewById(R.id.bottom_recyclerView)
        // Two-row horizontal grid. It shows the same category adapter once the compact layout is
        // active.
        bottomRecyclerView.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        bottomRecyclerView.addItemDecoration(SpaceItemDecoration(dp2px(this, 8f)))

        // On the first tap, a -8dp decoration is added next to the existing 16dp one, items are
        // set to itemType 1 and sorted, and the adapter is also attached to the footer grid. On
        // every tap, only the tapped category is marked as checked.
        buttonAdapter.setOnItemClickListener { adapter, view, position ->
            val datas = buttonAdapter.data
            val criteria = datas[position].category
            if(!isClickable){
                bind.recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(this, -8f)))
                isClickable = true
                datas.forEach {
                    it.itemType = 1
                }
                datas.sort()
                bottomRecyclerView.adapter = buttonAdapter
            }
            for(i in datas.indices){
                datas[i].checked = (datas[i].category == criteria)
            }
            buttonAdapter.notifyDataSetChanged()
            bind.tvLabel.visibility = View.GONE
            bind.imgTop.visibility = View.GONE
            bind.tvCategory.visibility = View.GONE
            // Clearing the search box before the category request keeps the two filters from being
            // shown together.
            bind.etSearch.setText("")
            // Always asks for the first page of 20 items for the tapped category.
            getFAQs(1, 20, criteria, "")
        }
        // hasFocus is not checked, so this runs when focus is gained and when it is lost. The
        // layout switch happens only once because of isClickable, but the header views are hidden
        // every time.
        bind.etSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(!isClickable){
                bind.recyclerView.addItemDecoration(SpaceItemDecoration(dp2px(this, -8f)))
                isClickable = true
                buttonAdapter.data.forEach {
                    it.itemType = 1
                }
                buttonAdapter.data.sort()
                buttonAdapter.notifyDataSetChanged()
                bottomRecyclerView.adapter = buttonAdapter
            }
            bind.tvLabel.visibility = View.GONE
            bind.imgTop.visibility = View.GONE
            bind.tvCategory.visibility = View.GONE
        }
        bind.faqRecv.layoutManager = LinearLayoutManager(this)
        faqAdapter.setFooterView(footerView)
        bind.faqRecv.adapter = faqAdapter

        // Searches the trimmed text without a category and clears every checked category.
        // Returning false leaves the IME action unconsumed.
        bind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getFAQs(1, 20, "", bind.etSearch.text.toString().trim())
                val datas = buttonAdapter.data
                for (i in datas.indices) {
                    datas[i].checked = false
                }
                buttonAdapter.notifyDataSetChanged()
            }
            return@setOnEditorActionListener false
        }
    }

    override fun getBinding(): ActivitySupportBinding {
        return ActivitySupportBinding.inflate(layoutInflater)
    }

}
