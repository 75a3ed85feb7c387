package com.lorlezo.shared.ui.fragment

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.data.AnswerSurveyEvent
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveyURL
import com.lorlezo.shared.data.SyncSurveyList
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SurveyFragment : Fragment() {
    private fun observeSyncSurveyList(
        mlifecycleOwner: LifecycleOwner?,
        function: Flow<List<SyncSurveyList>>
    ) {
        // With a null owner nothing is launched, so this flow is never collected.
        mlifecycleOwner?.lifecycleScope?.launch {
            // Collection runs while the owner is at least CREATED and is cancelled once it is
            // destroyed.
            mlifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                function.collectSyncSurveyList()
            }
        }
    }

    private fun observeUserAgreementSurveyLink(
        mlifecycleOwner: LifecycleOwner?,
        function: Flow<ResponseResult<SurveyURL>>
    ) {
        mlifecycleOwner?.lifecycleScope?.launch {
            mlifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                function.collect {
                    when (it) {
                        is ResponseResult.Loading -> {
                            showLoading()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            // Both Error and Success hide the loader, so it does not stay up after
                            // Loading, whatever the outcome.
                            handleApiError(it.exception)
                        }
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A success with null data posts no event.
                            it.data?.let { registered ->
                                ChannelScope.post(AnswerSurveyEvent(registered.url))
                            }

                        }
                    }
                }
            }
        }
    }

    private fun observeDatas(
        mlifecycleOwner: LifecycleOwner?,
        function: Flow<List<Survey>>
    ) {
        mlifecycleOwner?.lifecycleScope?.launch {
            mlifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                function.collect {
                    // datas always holds the latest emission that was handed to the adapter.
                    datas = it
                    mAdapter.setNewInstance(datas)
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
                    // Any state other than 3, 6, 9 or 12 leaves the empty view and both lists as
                    // they are.
                    when (state) {
                        // states that end with no surveys to show
                        3, 6, 9 -> {
                            viewmodel.notifySurvey(arrayListOf())
                            viewmodel.notifySyncSurvey(arrayListOf())
                            // The string resource is parsed as HTML, so any markup in it renders
                            // as styled text.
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
}
