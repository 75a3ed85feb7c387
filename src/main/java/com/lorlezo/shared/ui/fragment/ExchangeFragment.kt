/*
 * Shows a paged two-column grid of exchange items loaded through ExchangeViewModel, with a sort
 * control in the list header. The current page number and the chosen sort label are kept as
 * fragment state. Refreshing or picking a sort resets the page to 1 and replaces the list.
 * Load-more increments the page and appends results, and a failed later page rolls the counter
 * back. Tapping an item routes to "/exchange" with that item's id in a bundle.
 */
package com.lorlezo.shared.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.databinding.FragmentExchangeBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.adapter.ExchangeAdapter
import com.lorlezo.shared.ui.dialog.PickPopup
import com.lorlezo.shared.viewmodel.ExchangeViewModel
import com.lorlezo.shared.widget.GridItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// 积分兑换
@AndroidEntryPoint
class ExchangeFragment : Hilt_ExchangeFragment<FragmentExchangeBinding>(), View.OnClickListener, OnRefreshListener, OnLoadMoreListener,
    PickPopup.OnItemClickListener {

    /**
     * This is the backing list the adapter shows. A page-1 result replaces it and is handed to
     * setNewData, so the click handler reads the same list the adapter displays.
     */
    private var datas: MutableList<ExchangeItem> = mutableListOf()
    private var page = 1
    private val pageSize = 10

    /**
     * Holds a string resource id that must be a key of options, because every getValue call on it
     * would throw otherwise.
     */
    private var selectedItem: Int = R.string.point_exchange_sort_popularity

    private val mAdapter: ExchangeAdapter by lazy {
        ExchangeAdapter(R.layout.item_exchange, datas)
    }

    private lateinit var tvSort: TextView
    /**
     * Maps sort label resource ids to the field:direction sort strings sent with each request. The
     * keys, in map order, also become the popup's choices.
     */
    private val options: Map<Int, String> by lazy { mapOf(
        R.string.point_exchange_sort_lowest_price to "unit_price:asc",
        R.string.point_exchange_sort_highest_price to "unit_price:desc",
        R.string.point_exchange_sort_popularity to "recommended:desc",
    ) }

    private var pickPopupView: PickPopup? = null

    /**
     * Each call starts its own collector on the view lifecycle scope. The page parameter shadows
     * the field and records which page this particular request asked for.
     */
    private fun getExchangeItems(page: Int, limit: Int, sort: String) {
        val flow = viewmodel.getExchangeItems(page, limit, sort, locale)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect { result ->
                    when (result) {
                        is ResponseResult.Loading -> {
                        }

                        is ResponseResult.Error -> {
                            handleApiError(result.exception)
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                            // The counter is rolled back only if it still equals the failed page,
                            // so a newer refresh that set it to 1 is not undone. For example,
                            // load-more moves 2 to 3, page 3 fails, and the counter returns to 2,
                            // so the next load-more asks for 3 again.
                            if (page > 1 && this@ExchangeFragment.page == page) this@ExchangeFragment.page = page - 1
                        }

                        is ResponseResult.Success -> {
                            result.data?.run {
                                if (page == 1) {
                                    datas = this.toMutableList()
                                    mAdapter.setNewData(datas)

                                    bind.refreshLayout.finishRefresh()
                                    // Re-enables load-more, which an earlier empty last page may
                                    // have switched off.
                                    bind.refreshLayout.setEnableLoadMore(true)
                                } else {
                                    if (this.isEmpty()) {
                                        // An empty later page disables load-more only when page
                                        // minus one equals pager.last. For example, last is 4 and
                                        // page 5 comes back empty. If pager is null, load-more
                                        // stays enabled.
                                        bind.refreshLayout.setEnableLoadMore(!(page - 1 == result.meta.pager?.last))
                                    } else {
                                        datas.addAll(this)
                                        // Appends to the same list instance the adapter holds, so
                                        // a full notify is enough to show the new rows.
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

    companion object {
        @JvmStatic
        fun newInstance() = ExchangeFragment()
    }

    /**
     * The popup is built and given its data only once. Later calls just refresh the highlighted
     * choice and show it again.
     */
    private fun showPopup(v: View) {
        this.activity?.also {
            if (pickPopupView == null) {
                pickPopupView = PickPopup(it)
                pickPopupView?.setOnItemClickListener(this@ExchangeFragment)

                XPopup.Builder(this@ExchangeFragment.activity)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .atView(v)
                    .hasShadowBg(false)
                    .asCustom(pickPopupView)

                pickPopupView?.setData(options.keys.toList())
            }

            pickPopupView?.setSelectedItem(selectedItem)

            pickPopupView?.show()
        }
    }

    override fun getPageName(): String = "point_exchange"

    override fun initEvent() {
    }

    override fun initView() {
        bind.refreshLayout.setOnRefreshListener(this)
        bind.refreshLayout.setOnLoadMoreListener(this)

        bind.recyclerView.layoutManager = GridLayoutManager(context, 2)
        bind.recyclerView.addItemDecoration(GridItemDecoration(dp2px(context, 17f)))

        val header = View.inflate(context, R.layout.header_exchange, null)
        tvSort = header.findViewById(R.id.tv_sort)
        tvSort.setOnClickListener(this)
        mAdapter.addHeaderView(header)

        bind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("content_identifier", datas[position].id)
            Router.startUri(UriRequest(requireContext(), "/exchange").putField("com.sankuai.waimai.router.activity.intent_extra", bundle))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sort -> {
                showPopup(v)
            }
        }
    }

    /**
     * Resets to page 1 so the response replaces the list rather than appending to it.
     */
    override fun onItemClick(selectedItem: Int) {
        this.selectedItem = selectedItem
        tvSort.setText(selectedItem)
        page = 1
        getExchangeItems(page, pageSize, options.getValue(this.selectedItem))
    }

    override fun onLazyInitData() {
        getExchangeItems(page, pageSize, options.getValue(selectedItem))
    }

    /**
     * Pre-increment makes the request ask for the next page. The error branch undoes this
     * increment if the request fails.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getExchangeItems(++page, pageSize, options.getValue(selectedItem))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getExchangeItems(page, pageSize, options.getValue(selectedItem))
    }

    override fun getBinding(): FragmentExchangeBinding =
        FragmentExchangeBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment through the viewModels delegate.
     */
    private val viewmodel: ExchangeViewModel by viewModels()
}
