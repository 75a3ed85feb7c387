/*
 * Shows the user's surveys in a RecyclerView backed by SurveyListViewModel flows, and handles
 * refreshing, deleting and opening them. refresh resets the view model and requests both the
 * survey list and the sync list. Each list emitted by notifyDataSetChanged replaces the shared
 * datas list in place and updates the adapter. Error-count states choose the empty-view message. A
 * tap on a blocked survey shows a dialog; other taps may init the survey, then either fetch an
 * agreement link that is posted on ChannelScope or route to the cover page. The delete path runs
 * from popup to confirm dialog to the view model, then refreshes.
 */
package com.lorlezo.shared.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseFragment
import com.lorlezo.shared.data.AnswerSurveyEvent
import com.lorlezo.shared.data.RefreshSurveyEvent
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.databinding.FragmentSurveyBinding
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.SurveyAdapter
import com.lorlezo.shared.util.DeviceUtils
import com.lorlezo.shared.viewmodel.SurveyListViewModel
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorlezo.shared.router.RouteNavigator

@AndroidEntryPoint
class SurveyFragment : Hilt_SurveyFragment<FragmentSurveyBinding>(), OnRefreshLoadMoreListener {

    private var popupWindow: PopupWindow? = null
    /**
     * The adapter is built around this same list object, so it must be changed in place (clear
     * plus addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    internal var datas: MutableList<Survey> = mutableListOf()
    internal val viewmodel by viewModels<SurveyListViewModel>()

    /**
     * Starts true so the list ignores touches until the first result arrives; it is cleared by a
     * new list or by an error count above zero.
     */
    internal var mIsRefreshing = true

    internal val mAdapter: SurveyAdapter by lazy { SurveyAdapter(R.layout.item_survey, datas) }

    /**
     * Inflated without a parent and handed to the adapter as its empty view; its visibility is
     * switched by hand from the list and empty-state collectors.
     */
    internal val emptyView by lazy { layoutInflater.inflate(R.layout.layout_empty_survey, null) }

    companion object {
        @JvmStatic
        fun newInstance(): SurveyFragment {
            return SurveyFragment()
        }
    }

    private fun confirmDialog(survey: Survey) {
        showDialog(R.string.survey_delete, R.string.label_delete, cancelText = R.string.label_cancel) {
            deleteSurvey(survey)
        }
    }

    /**
     * Collection runs in the view lifecycle scope, so it is cancelled when the fragment's view is
     * destroyed.
     */
    private fun deleteSurvey(survey: Survey) {
        val flow = viewmodel.deleteSurvey(survey.id)
        viewLifecycleOwner.lifecycleScope.launch {
            observeDeleteSurvey(viewLifecycleOwner, flow)
        }
    }

    /**
     * Loading shows the spinner and Error only hides it. Success also refreshes without the load
     * animation, so the deleted row drops out. Values of any other type are ignored.
     */
    internal suspend fun collectDeleteSurvey(flow: Flow<Any>): Unit =
        flow.collect { result ->
            when (result) {
                is ResponseResult.Loading -> {
                    showLoading()
                }

                is ResponseResult.Error -> {
                    hideLoading()
                }

                is ResponseResult.Success<*> -> {
                    hideLoading()
                    refresh(false)
                }
            }
        }

    private fun getRetentionSurveyList() {
        val flow = viewmodel.getRetentionSurveyList()
        viewLifecycleOwner.lifecycleScope.launch {
            observeRetentionSurveyList(viewLifecycleOwner, flow)
        }
    }

    private fun getSurveyList(loadAni: Boolean) {
        val flow = viewmodel.getSurveyList()
        viewLifecycleOwner.lifecycleScope.launch {
            observeSurveyList(viewLifecycleOwner, flow, loadAni)
        }
    }

    private fun getSyncSurveyList() {
        val flow = viewmodel.getSyncSurveyList()
        viewLifecycleOwner.lifecycleScope.launch {
            observeSyncSurveyList(viewLifecycleOwner, flow)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvent() {
        // Registered under the class's simple name, which onDestroy uses to unregister; the
        // refresh runs only once isLoadData is true.
        ChannelScope.register(
            SurveyFragment::class.java.simpleName,
            clazz = RefreshSurveyEvent::class.java
        ) { _: RefreshSurveyEvent ->
            if (isLoadData) {
                refresh(true)
            }
        }

        val dataFlow = viewmodel.notifyDataSetChanged()
        // Uses the fragment's own lifecycleScope rather than the view's, so this collector lives
        // until the fragment itself is destroyed.
        lifecycleScope.launch {
            observeNotifyDataSetChanged(dataFlow)
        }

        val errorCount = viewmodel.getErrorCount()
        lifecycleScope.launch {
            observeErrorCount(errorCount)
        }
        // The same error-count flow is also collected here, with the fragment as owner, to pick
        // the empty-state text.
        observeEmptyState(this, errorCount)

        // Returning true consumes the touch, so scrolling and taps on rows are blocked while a
        // refresh is in flight.
        bind.recyclerView.setOnTouchListener { _, _ -> mIsRefreshing }
    }

    private suspend fun observeNotifyDataSetChanged(flow: Flow<List<Survey>>): Unit =
        flow.collect { list ->
            datas.clear()
            datas.addAll(list)
            mAdapter.notifyDataSetChanged()
            emptyView.visibility = if (datas.isEmpty()) View.VISIBLE else View.GONE
            mIsRefreshing = false
        }

    /**
     * Only a positive count ends the refreshing state; a count of zero leaves the flag as it is.
     */
    private suspend fun observeErrorCount(flow: MutableStateFlow<Int>): Unit =
        flow.collect { count ->
            if (count > 0) {
                mIsRefreshing = false
            }
        }

    private fun getUserAgreementSurveyLink(source: String) {
        val flow = viewmodel.getUserAgreementSurveyLink(source)
        observeUserAgreementSurveyLink(this, flow)
    }

    private fun observeUserAgreementSurveyLink(
        mlifecycleOwner: LifecycleOwner?,
        function: Flow<ResponseResult<SurveyURL>>
    ) {
        mlifecycleOwner?.lifecycleScope?.launch {
            // With CREATED, collection starts once the owner is created and is cancelled when it
            // is destroyed.
            mlifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                function.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A success with null data hides the spinner and posts nothing.
                            it.data?.let { registered ->
                                ChannelScope.post(AnswerSurveyEvent(registered.url))
                            }

                        }
                    }
                }
            }
        }
    }

    private fun observeEmptyState(
        mlifecycleOwner: LifecycleOwner?,
        function: Flow<Int>
    ) {
        mlifecycleOwner?.lifecycleScope?.launch {
            mlifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                function.collect { state ->
                    val emptyTextView = (emptyView.findViewById<View>(R.id.tv_no_content) as TextView)
                    // States not listed here leave the empty view and the lists untouched.
                    when (state) {
                        // states that end with no surveys to show
                        3, 6, 9 -> {
                            // Both lists are cleared through the view model before the message is
                            // shown, so no stale rows remain beside the empty view.
                            viewmodel.notifySurvey(arrayListOf())
                            viewmodel.notifySyncSurvey(arrayListOf())
                            emptyTextView.text = Html.fromHtml(getString(R.string.survey_no_available))
                            emptyView.visibility = View.VISIBLE
                        }
                        // loading failed
                        12 -> {
                            viewmodel.notifySurvey(arrayListOf())
                            viewmodel.notifySyncSurvey(arrayListOf())
                            emptyTextView.text = Html.fromHtml(getString(R.string.survey_loading_error))
                            emptyView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun initSurvey(survey: Survey) {
        val flow = viewmodel.initSurvey(survey.id)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.observeSurvey(flow, this@SurveyFragment, survey)
        }
    }

    override fun initView() {
        val context = requireContext()
        // Stored on the view model so the item-click handler can choose the device-specific
        // blocked-survey message.
        viewmodel.isTablet = DeviceUtils.isTablet(context)

        bind.refreshLayout.setOnRefreshListener(this)
        bind.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.recyclerView.adapter = mAdapter
        emptyView.visibility = View.GONE
        mAdapter.setEmptyView(emptyView)

        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_more, R.id.space -> {
                    // Only removable surveys get the delete popup; taps on the same controls of
                    // other rows do nothing.
                    if (datas[position].removable) {
                        showDeletePopup(view, datas[position])
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val survey = datas[position]
            if (survey.blocked_survey) {
                // The message names the devices the survey is still open on. For example, a tablet
                // with blocked_tablet and blocked_pc set shows "answer on mobile", and a
                // non-tablet with blocked_mobile and blocked_pc set shows "answer on tablet".
                // Other combinations fall back to the two-device messages.
                showDialog(
                    if (viewmodel.isTablet)
                        if (survey.blocked_tablet && survey.blocked_pc)
                            R.string.survey_answer_on_mobile
                        else if (survey.blocked_tablet && survey.blocked_mobile)
                            R.string.survey_answer_on_desktop
                        else
                            R.string.survey_answer_on_desktop_or_mobile
                    else
                        if (survey.blocked_mobile && survey.blocked_pc)
                            R.string.survey_answer_on_tablet
                        else if (survey.blocked_mobile && survey.blocked_tablet)
                            R.string.survey_answer_on_desktop
                        else
                            R.string.survey_answer_on_desktop_or_tablet,
                    R.string.label_close
                ) {}
            } else {
                // Init is sent only for surveys not yet initial and with a non-empty id, and it
                // happens before either the agreement path or the cover path.
                if (!survey.is_initial && null != survey.id && survey.id.isNotEmpty()) {
                    initSurvey(survey)
                }
                // Agreement surveys skip the cover page; their link arrives asynchronously and is
                // posted as an AnswerSurveyEvent.
                if (survey.is_user_agreement) {
                    getUserAgreementSurveyLink(survey.source)
                } else {
                    val bundle = Bundle()
                    bundle.putString("source", survey.source)
                    bundle.putString("point_type", survey.point_type)
                    bundle.putInt("loi", survey.loi)
                    bundle.putInt("complete_point", survey.complete_point)
                    bundle.putInt("screenout_point", survey.screenout_point)
                    bundle.putString("title", survey.title)
                    bundle.putBoolean("is_realtime_reward", survey.is_realtime_reward)
                    bundle.putString("survey_number", survey.survey_number)
                    bundle.putString("survey_id", survey.id)
                    // The bundle goes under the router's intent-extra key, so the cover page reads
                    // these keys as its activity extras.
                    RouteNavigator.startUri(
                        UriRequest(
                            requireContext(),
                            "/survey/cover"
                        ).putField(
                            "com.sankuai.waimai.router.activity.intent_extra", bundle
                        )
                    )
                }
            }
        }
    }

    // 刷新
    fun refresh(loadAni: Boolean) {
        // Any exception is swallowed, including the IllegalStateException that reading
        // viewLifecycleOwner throws when the fragment has no view.
        try {
            // The flag is set before the requests start so touches are blocked at once; reset runs
            // first so the new results start from a cleared view-model state.
            mIsRefreshing = true
            viewmodel.reset()
            getSurveyList(loadAni)
            getSyncSurveyList()
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key as the registration in initEvent, so the refresh event stops reaching
        // this fragment.
        ChannelScope.unregister(SurveyFragment::class.java.simpleName)
    }

    override fun getPageName(): String = "survey"

    override fun onLazyInitData() {
        // The first lazy load uses the load animation; pull-to-refresh in onRefresh does not.
        refresh(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh(false)
    }

    // The survey lists come whole (no pages), so there is never more to load.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshLayout.finishLoadMore()
    }

    override fun getBinding(): FragmentSurveyBinding = FragmentSurveyBinding.inflate(layoutInflater)

    private fun showDeletePopup(v: View, survey: Survey) {
        // The popup is built once and reused. It is focusable, so it takes key and touch focus
        // while shown.
        if (popupWindow == null) {
            popupWindow = PopupWindow(
                LayoutInflater.from(context).inflate(R.layout.popup_delete_survey, null, false),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popupWindow?.setBackgroundDrawable(context?.getDrawable(android.R.drawable.picture_frame))
        }
        // The click listener is replaced on every show so it acts on the survey of the row that
        // was tapped last.
        popupWindow?.contentView?.setOnClickListener {
            confirmDialog(survey)
            popupWindow?.dismiss()
        }
        // Anchored below the tapped control.
        popupWindow?.showAsDropDown(v)
    }
}

/**
 * The block ObserveDeleteSurvey repeats while the owner is created: delete results go to the
 * fragment's collectDeleteSurvey.
 */
internal fun deleteSurveyBlock(flow: Flow<Any>, fragment: SurveyFragment): suspend CoroutineScope.() -> Unit =
    { fragment.collectDeleteSurvey(flow) }
