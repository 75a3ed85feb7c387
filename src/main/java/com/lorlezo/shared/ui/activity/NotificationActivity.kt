/*
 * Shows a paged list of home notifications with swipe-to-delete, per-item and all-at-once
 * mark-as-read, and clear-all, and opens a destination chosen by each tapped notification's link.
 * Every server action calls a HomeNotificationViewModel method that returns a flow, and collects
 * it in lifecycleScope; its Loading, Error and Success results drive the loading indicator, the
 * refresh layout and the adapter. The datas list is the adapter's content: a first-page load
 * replaces it, later pages append to it, and deletes and reads change it in place before notifying
 * the adapter. A header row with the clear-all and read-all buttons is visible only when items
 * exist, and an empty view is added as a recycler header when the list is empty. headerView is
 * lateinit and assigned in initView, so the collectors that touch it rely on initView having run.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.HomeNotification
import com.lorlezo.shared.databinding.ActivityNotificationBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.http.openActivity
import com.lorlezo.shared.ui.adapter.NotificationContentAdapter
import com.lorlezo.shared.viewmodel.HomeNotificationViewModel
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.lorlezo.shared.router.RouteNavigator
import com.yanzhenjie.recyclerview.SwipeMenuItem

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity<ActivityNotificationBinding>(),
    View.OnClickListener {
    private val viewmodel: HomeNotificationViewModel by viewModels()
    /**
     * Replaced by a new list on each first-page load, which is then handed to the adapter through
     * setNewInstance.
     */
    private var datas = mutableListOf<HomeNotification>()
    /**
     * Lazy, so the adapter is built on first access with whatever list datas holds at that moment.
     */
    private val mAdapter: NotificationContentAdapter by lazy { NotificationContentAdapter(R.layout.item_notification, datas) }
    lateinit var headerView: View
    /**
     * Last requested 1-based page; load-more increments it before the request, and a failed
     * request for that page moves it back.
     */
    private var page = 1
    private val pageSize = 10

    /**
     * Inflated with no parent, so initView gives it MATCH_PARENT layout params before it is ever
     * added as a header.
     */
    private val emptyView :View by lazy{layoutInflater.inflate(R.layout.layout_empty_survey,null)}

    /**
     * A null noti means the whole list was cleared on the server, as onClick does with the id
     * "all"; otherwise only that one item is removed locally.
     */
    private fun deleteHomeNotification(id : String, noti : HomeNotification?){
        val flow = viewmodel.deleteHomeNotification(id)
        lifecycleScope.launch {
            // The collection runs while the activity is at least CREATED and is cancelled when the
            // activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                            // Both are finished so a pull-to-refresh or load-more spinner does not
                            // stay stuck after a failure.
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // Read before the list changes; it counts the recycler's own headers
                            // (where emptyView goes), not the adapter header that holds
                            // headerView.
                            var headerCount = bind.recyclerView.headerCount
                            if(noti == null) {
                                datas.clear()
                                mAdapter.notifyDataSetChanged()
                            }else{
                                val index = datas.indexOf(noti)
                                if (index >= 0) {
                                    datas.removeAt(index)
                                    // Adapter positions include the adapter header, e.g. deleting
                                    // the item at data index 1 with one header notifies position
                                    // 2.
                                    mAdapter.notifyItemRemoved(index + mAdapter.headerLayoutCount)
                                }
                            }

                            // Once the last item is gone, the action header is hidden and the
                            // empty view is shown, unless a recycler header is already present.
                            if(datas.isEmpty()) {
                                headerView.visibility = View.GONE
                                if(headerCount == 0){
                                    bind.recyclerView.addHeaderView(emptyView)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The page parameter shadows the field; loadAni only decides whether Loading shows the
     * indicator, so pull-to-refresh and load-more rely on their own spinners.
     */
    private fun getMyMessages(page : Int, pageSize: Int, loadAni : Boolean){
        val flow = viewmodel.getHomeNotification(page, pageSize)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            if(loadAni) {
                                showLoading()
                            }
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            // Rolled back only if no newer request has changed the field, e.g.
                            // load-more sets page to 3, the request fails, page returns to 2, and
                            // the next load-more asks for 3 again.
                            if (page > 1 && this@NotificationActivity.page == page) {
                                this@NotificationActivity.page = page - 1
                            }
                            handleApiError(it.exception)
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            it.data?.let { data ->
                                if (page == 1) {
                                    datas = data.toMutableList()
                                    mAdapter.setNewInstance(datas)
                                    if(datas.isNotEmpty()) {
                                        // Removing the empty view when data arrives undoes the
                                        // empty state left by an earlier empty load or delete.
                                        bind.recyclerView.removeHeaderView(emptyView)
                                        headerView.visibility = View.VISIBLE
                                    }else {
                                        headerView.visibility = View.GONE
                                        if (bind.recyclerView.headerCount == 0) {
                                            bind.recyclerView.addHeaderView(emptyView)
                                        }

                                    }
                                    bind.refreshLayout.finishRefresh()
                                    // Re-enabled on every refresh because reaching the end of a
                                    // previous pass may have disabled it.
                                    bind.refreshLayout.setEnableLoadMore(true)
                                } else {
                                    if (data.isEmpty()) {
                                        val total = it.meta?.pager?.last ?: 0
                                        // Load-more is disabled only when the pager's last page
                                        // equals page - 1, e.g. last = 4 and page 5 came back
                                        // empty; with no pager meta, total is 0 and load-more
                                        // stays enabled for any page of 2 or more.
                                        bind.refreshLayout.setEnableLoadMore(!(total == (page - 1)))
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
    }

    private fun readHomeNotification(noti: HomeNotification?) {
        // an empty id marks every notification as read
        val id = noti?.id?:""
        val flow = viewmodel.readHomeNotification(id)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }

                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                            bind.refreshLayout.finishRefresh()
                            bind.refreshLayout.finishLoadMore()
                        }

                        is ResponseResult.Success -> {
                            hideLoading()
                            // An empty id means read-all succeeded, so every loaded item is
                            // flagged read and the whole list is redrawn.
                            if(id.isEmpty()){
                                for(item in datas){
                                    item.is_read = true
                                }
                                mAdapter.notifyDataSetChanged()
                            }else {
                                noti?.is_read = true
                                val index = datas.indexOf(noti)
                                // The data index is offset by the adapter header count to reach
                                // the row's adapter position.
                                mAdapter.notifyItemChanged(index + mAdapter.headerLayoutCount)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun getBinding(): ActivityNotificationBinding = ActivityNotificationBinding.inflate(layoutInflater)

    override fun initView() {
        //用于显示item
        bind.recyclerView.layoutManager = LinearLayoutManager(this)

        //设置左右两个Item Menu的创建器

        bind.recyclerView.setSwipeMenuCreator { _, rightMenu, _ ->
                    //创建对右侧菜单的操作
                    val collectItem =
                        SwipeMenuItem(this)
                            .setBackgroundColorResource(R.color.colorRed)
                            .setImage(R.drawable.ic_delete_white)
                            .setWidth(dp2px(this, 72f))
                            .setTextColor(Color.WHITE)
                    // Each row gets a single right-side delete item, 72dp wide after dp2px
                    // converts it to pixels.
                    rightMenu.addMenuItem(collectItem) //添加右菜单
        }

        //菜单Item的点击事件
        bind.recyclerView.setOnItemMenuClickListener { menu, adapterPosition ->
            menu.closeMenu() //关闭Item菜单闭
            // The swipe menu reports adapter positions, so the header count is subtracted to get
            // the data index; a negative result would mean a header row and is skipped.
            val index = adapterPosition - mAdapter.headerLayoutCount
            if(index>=0)
                deleteHomeNotification(mAdapter.getItem(index).id,mAdapter.getItem(index))
        }

        // Drag and swipe-to-dismiss are off, so rows can only be deleted through the swipe menu.
        bind.recyclerView.setLongPressDragEnabled(false)
        bind.recyclerView.isItemViewSwipeEnabled = false
        headerView = layoutInflater.inflate(R.layout.header_home_notification, null)
        // Stays hidden until a first-page load returns items.
        headerView.visibility = View.GONE
        mAdapter.setHeaderView(headerView)
        val headerClear = headerView.findViewById<TextView>(R.id.tv_clear_all)
        val headerRead = headerView.findViewById<TextView>(R.id.tv_read_all)
        headerClear.setOnClickListener(this)
        headerRead.setOnClickListener(this)
        //事件
        mAdapter.setOnItemClickListener { _, _, position ->
            val item: HomeNotification = mAdapter.data[position]
            // The item is marked read on the server before its link is followed, so a link with no
            // matching branch below only marks it read.
            readHomeNotification(item)

            when(item.link){
                "CHECK_IN" -> {
                    openActivity(this, this, CheckInActivity::class.java)
                }
                "SURVEY_LIST" -> {
                    val bundle = Bundle()
                    // putField attaches this bundle to the /home request under the router's
                    // intent-extra key; the other /home branches differ only in the fragment
                    // values they put.
                    bundle.putInt("primary_fragment", 2)
                    UriRequest(this, "/home").putField(
                        "com.sankuai.waimai.router.activity.intent_extra",
                        bundle).start()
                }
                "LUCK_DRAW" -> {
                    openActivity(this, this, LuckyDrawActivity::class.java)
                }
                "POINT_EXCHANGE_HISTORY" -> {
                    val bundle = Bundle()
                    bundle.putInt("primary_fragment", 3)
                    bundle.putInt("secondary_fragment", 1)
                    UriRequest(this, "/home").putField(
                        "com.sankuai.waimai.router.activity.intent_extra",
                        bundle).start()
                }
                "POINT_HISTORY" -> {
                    val bundle = Bundle()
                    bundle.putInt("primary_fragment", 3)
                    bundle.putInt("secondary_fragment", 0)
                    UriRequest(this, "/home").putField(
                        "com.sankuai.waimai.router.activity.intent_extra",
                        bundle).start()
                }
                "MY_MESSAGE_DETAIL" -> {
                    val intent = Intent(this, MyMessageContentActivity::class.java)
                    // MyMessageContentActivity receives the notification's content_identifier to
                    // pick what to show.
                    intent.putExtra("content_identifier",item.content_identifier)
                    startActivity(intent)
                }
                "QUICKPOLL_COMMENT", "QUICKPOLL_VOTE" ->{
                    // Comment and vote notifications both open the quick poll result page, with
                    // content_identifier used as quickpollid in the URI.
                    RouteNavigator.startUri(UriRequest(this, "/quickpoll/result?quickpollid=${item.content_identifier}"))
                }
            }


        }

        //empty view
        val text =  emptyView.findViewById<TextView>(R.id.tv_no_content)

        text.text = getString(R.string.home_notifications_no_notice_2)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.layoutParams = params
        // Attached after the header, listeners and empty view are set up, so the first layout
        // already has them.
        bind.recyclerView.adapter = mAdapter

    }

    /**
     * Pull-to-refresh resets to page 1 and load-more asks for the next page, neither with the
     * loading indicator; the first load, triggered here, shows it.
     */
    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        bind.refreshLayout.setOnRefreshListener{
            page = 1
            getMyMessages(page, pageSize,false)
        }

        bind.refreshLayout.setOnLoadMoreListener {
            page += 1
            getMyMessages(page,pageSize,false)
        }
        getMyMessages(page, pageSize,true)
    }

    override fun getPageName(): String = "home_notification_page"


    /**
     * Toolbar child clicks are also routed here by initEvent; any view whose id matches neither
     * header button does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Deleting with the id "all" and a null item makes the success branch clear the local
            // list and show the empty view.
            R.id.tv_clear_all -> {
                trackEvent("home_notifications_clear_all")
                //应该删除所有消息
                deleteHomeNotification("all",null)
            }

            R.id.tv_read_all -> {
                trackEvent("home_notifications_mark_all_read")
                // A null item makes readHomeNotification send an empty id and mark every loaded
                // item read on success.
                readHomeNotification(null)
            }
        }
    }

    /**
     * Fitting system windows keeps content below the status bar, which takes the theme color.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }
}
