/*
 * Shows winner announcements as a paged list with pull-to-refresh and load-more, opening the
 * detail activity when an item is tapped. initView wires the adapter, empty view, footer and
 * refresh listeners. Every fetch goes through getWinnerAnnouncements, whose collector merges each
 * result into datas. The page field tracks the last requested page: refresh resets it to 1,
 * load-more advances it, and a failed load-more rolls it back.
 */
package com.lorlezo.shared.ui.fragment

import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.data.WinnerAnnouncement
import com.lorlezo.shared.databinding.FragmentAnnouncementBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.http.dp2px
import com.lorlezo.shared.ui.activity.AnnouncementActivity
import com.lorlezo.shared.ui.adapter.AnnouncementAdapter
import com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AnnouncementFragment : Hilt_AnnouncementFragment<FragmentAnnouncementBinding>() {

	companion object {
		@JvmStatic
		fun newInstance() = AnnouncementFragment()
	}

	override fun getPageName() = "winner_announcement_list"

	var datas = mutableListOf<WinnerAnnouncement>()
	/**
	 * The adapter is built over the initial datas list; a first-page result later replaces both
	 * through setNewData.
	 */
	val mAdapter: AnnouncementAdapter by lazy { AnnouncementAdapter(R.layout.item_announcement, datas) }
	val emptyView by lazy { layoutInflater.inflate(R.layout.layout_empty_survey, null) }

	private val viewmodel: WinnerAnnouncementViewModel by viewModels()

	private var page = 1
	private val pageSize = 10

	private fun getWinnerAnnouncements(page: Int, pageSize: Int) {
		// Each call starts its own collector for the returned flow, tied to the view lifecycle, so
		// several requests can be collected at once.
		viewmodel.getWinnerAnnouncements(page, pageSize, locale).apply {
			viewLifecycleOwner.lifecycleScope.launch {
				viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
					collect {
						when (it) {
							is ResponseResult.Loading -> {}
							is ResponseResult.Success -> {
								val list = it.data ?: return@collect
								// This is the request's own page argument, not the field; page 1
								// replaces the list, while later pages append to it.
								if (page == 1) {
									datas = it.data?.toMutableList() ?: mutableListOf()
									mAdapter.setNewData(datas)
									// The empty view is hidden until the first page arrives, so it
									// cannot appear before any data has loaded.
									emptyView.visibility = View.VISIBLE
									bind.refreshLayout.finishRefresh()
									bind.refreshLayout.setEnableLoadMore(true)
								} else {
									// Load-more stays enabled unless the pager reports the
									// previous page as last; for example, page 4 with last 3
									// disables it, and a missing pager leaves it enabled.
									if (list.isEmpty()) bind.refreshLayout.setEnableLoadMore(it.meta.pager?.let { (page - 1) == it.last } != true)
									else {
										datas.addAll(list)
										mAdapter.notifyDataSetChanged()
									}
									bind.refreshLayout.finishLoadMore()
								}
							}

							is ResponseResult.Error -> {
								handleApiError(it.exception)
								// Rolls back only a failed later page that is still current, so
								// the next load-more retries it; if page 3 fails, the field
								// returns to 2.
								if (page > 1 && this@AnnouncementFragment.page == page) this@AnnouncementFragment.page = page - 1
								bind.refreshLayout.finishRefresh()
								bind.refreshLayout.finishLoadMore()
							}

							else -> {}
						}
					}
				}
			}
		}
	}

	override fun onLazyInitData() {
		getWinnerAnnouncements(page, pageSize)
	}

	override fun getBinding() = FragmentAnnouncementBinding.inflate(layoutInflater)

	override fun initEvent() {

	}

	override fun initView() {
		bind.recyclerView.let {
			it.layoutManager = LinearLayoutManager(context)
			it.adapter = mAdapter
		}

		mAdapter.setOnItemClickListener { adapter, view, position ->
			val intent = Intent(context, AnnouncementActivity::class.java)
			// Indexing datas works because it is the same list the adapter displays.
			intent.putExtra("content_identifier", datas[position].id)
			startActivity(intent)
		}
		bind.recyclerView.adapter = mAdapter

		emptyView.findViewById<TextView>(R.id.tv_no_content).let {
			it.text = Html.fromHtml(getText(R.string.label_no_winner_list).toString())
		}

		emptyView.visibility = View.GONE
		mAdapter.setEmptyView(emptyView)

		// A blank 16dp footer leaves space below the last item.
		val view = View(context)
		val height = dp2px(context, 16.0F)
		view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
		mAdapter.setFooterView(view)

		bind.refreshLayout.let { refreshLayout ->
			refreshLayout.setOnRefreshListener {
				page = 1
				getWinnerAnnouncements(page, pageSize)
			}
			refreshLayout.setOnLoadMoreListener {
				page += 1
				getWinnerAnnouncements(page, pageSize)
			}
		}
	}

}
