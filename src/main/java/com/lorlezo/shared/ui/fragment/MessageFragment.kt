/*
 * Shows a paged list of messages filtered by the string passed to newInstance, fetched from
 * MyMessageViewModel and drawn by MyMessageAdapter inside a pull-to-refresh layout. initView reads
 * that argument and wires up the adapter and empty view. onLazyInitData loads the first page with
 * a loading indicator, and the refresh and load-more listeners in initEvent reload or append
 * pages. Every fetch goes through getMyMessages, which collects the result flow and either
 * replaces the list (page 1) or appends to it, keeping the shared page counter equal to the last
 * page actually loaded.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.Message
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.adapter.MyMessageAdapter
import com.lorlezo.shared.viewmodel.MyMessageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessageFragment: Hilt_MessageFragment() {
    private val viewmodel: MyMessageViewModel by viewModels()
    private val ARG_PARAM = "param"
    /**
     * Holds the page most recently requested; getMyMessages moves it back when a later page fails
     * or comes back empty.
     */
    private var page = 1
    private val pageSize = 10
    private var mParam: String? = null

    internal var datas = mutableListOf<Message>()

    internal val mAdapter: MyMessageAdapter by lazy {
        MyMessageAdapter(R.layout.item_my_message, datas)
    }

    internal val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.layout_empty_survey, null
        )
    }
    /**
     * The page parameter is the page being requested, while the page field may already have been
     * advanced. On Error, or on an empty page after the first, the field is set to page - 1, so a
     * failed request for page 3 leaves the next load-more asking for page 3 again.
     */
    private fun getMyMessages(page: Int, page_size: Int,category:String?, isShowLoading:Boolean) {
            val handle =  viewmodel.getMyMessages(page, page_size,category)

        // Collection runs in the view's lifecycle scope, so it stops when the fragment's view is
        // destroyed.
        val owner = viewLifecycleOwner
        owner.lifecycleScope?.launch {
            owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
                handle.collect { when(it) {
                    is ResponseResult.Loading -> {
                      if (isShowLoading){
                          showLoading()
                      }
                    }
                    is ResponseResult.Error -> {
                        hideLoading()
                        handleApiError(it.exception)
                        bind.refreshLayout.finishRefresh()
                        bind.refreshLayout.finishLoadMore()
                        if (page > 1) this@MessageFragment.page = page - 1
                    }
                    is ResponseResult.Success -> {
                        hideLoading()
                        it.data?.let { list->
                            if (page == 1) {
                                // Page 1 replaces datas with a new list and passes it to the
                                // adapter, so the click listener in initView indexes the same list
                                // the adapter shows.
                                datas = list.toMutableList()
                                mAdapter.setNewData(datas)
                                emptyView.visibility = View.VISIBLE
                                bind.refreshLayout.finishRefresh() // 数据完毕之后，关闭刷新动画
                                bind.refreshLayout.setEnableLoadMore(true) //  true启用加载
                            } else {
                                if (list.isEmpty()) {
                                    // Load-more is turned off only when the previous page equals
                                    // the server's last page. Requesting page 4 with pager.last 3
                                    // gives 3 == 3, so load-more is disabled and page goes back to
                                    // 3; otherwise it stays enabled.
                                    bind.refreshLayout.setEnableLoadMore((page-1 == it.meta.pager?.last) == false)
                                    this@MessageFragment.page = page - 1
                                } else {
                                    datas.addAll(list)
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
        @JvmStatic //在Companion内部对象的方法或属性上使用该注解可以让他们变为真正的静态方法和属性
        fun  newInstance(param:String):MessageFragment{
            val fragment= MessageFragment()
            val bundle= Bundle()
            // ARG_PARAM is an instance property, so it is read through the new fragment; initView
            // reads the same key back.
            bundle.putString(fragment.ARG_PARAM,param)
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun initEvent() {
        bind.refreshLayout.setOnRefreshListener { refreshLayout ->
            page = 1
            getMyMessages(page, pageSize,mParam,isShowLoading = false)
        }

        // page is advanced before the request and is rolled back on error or an empty result.
        // Only the C callback resets it to 1.
        bind.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            getMyMessages(++page, pageSize,mParam,isShowLoading = false)
        }
    }


    override fun initView() {
        arguments?.let {
            mParam = it.getString(ARG_PARAM)
        }
        bind.recyclerView.layoutManager = LinearLayoutManager(context)

        emptyView.findViewById<TextView>(R.id.tv_no_content).setText(R.string.Mymessage_no_message)
        // Stays hidden until a first page succeeds; the adapter uses it as its empty view.
        emptyView.visibility = View.GONE
        mAdapter.setEmptyView(emptyView)
        bind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val data = datas[i]
            // Marks the message as read locally and redraws its row before opening the detail
            // activity with the message id.
            data.is_read = true
            val index = datas.indexOf(data)
            mAdapter.notifyItemChanged(index)

            val intent = Intent(context,MyMessageContentActivity::class.java)
            intent.putExtra("content_identifier",data.id)
            startActivity(intent)
        }
    }

    override fun onLazyInitData() {
        getMyMessages(page, pageSize,mParam,isShowLoading = true)
    }

    /**
     * Left empty because the first load happens in onLazyInitData.
     */
    override fun onInitData() {
    }
}
