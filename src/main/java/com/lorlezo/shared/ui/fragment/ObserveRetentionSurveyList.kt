/*
 * Collects retention survey results while owner is at least CREATED, suspending until owner is
 * destroyed; a null owner collects nothing. Success and Error both end the pull-to-refresh and
 * clear mIsRefreshing, and Error also passes its exception to handleApiError.
 */
package com.lorlezo.shared.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

internal suspend fun SurveyFragment.observeRetentionSurveyList(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<Any>>
) = owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collect {
        when (it) {
            is ResponseResult.Success -> {
                bind.refreshLayout.finishRefresh()
                mIsRefreshing = false
                (it.data as List<Survey>?)?.apply {
                    // Appends rather than replaces, so each Success adds to what datas already
                    // holds; null data skips both the append and the adapter refresh.
                    datas.addAll(this)
                    mAdapter.notifyDataSetChanged()
                }
            }
            is ResponseResult.Error -> {
                handleApiError(it.exception)
                bind.refreshLayout.finishRefresh()
                mIsRefreshing = false
            }
            is ResponseResult.Loading -> {}
        }
    }
}
