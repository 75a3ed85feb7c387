/*
 * Passes sync survey results to the view model while owner is at least CREATED, suspending until
 * owner is destroyed; a null owner collects nothing. Loading is ignored and no loader is shown or
 * hidden. Error reports code 8, hands the exception to handleApiError, then ends the refresh and
 * clears mIsRefreshing.
 */
package com.lorlezo.shared.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

internal suspend fun SurveyFragment.observeSyncSurveyList(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<Any>>
) = owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collect {
        when (it) {
            is ResponseResult.Success -> {
                bind.refreshLayout.finishRefresh()
                mIsRefreshing = false
                (it.data as List<Survey>?)?.apply {
                    viewmodel.notifySyncSurvey(this)
                    // Checked after notifySyncSurvey, so an empty list is still delivered before
                    // code 2 is reported; null data reports nothing.
                    if (isEmpty()) {
                        // error code for an empty sync survey list
                        viewmodel.notifyError(2)
                    }
                }
            }
            is ResponseResult.Error -> {
                // error code for a failed sync survey list request
                viewmodel.notifyError(8)
                handleApiError(it.exception)
                bind.refreshLayout.finishRefresh()
                mIsRefreshing = false
            }
            is ResponseResult.Loading -> {}
        }
    }
}
