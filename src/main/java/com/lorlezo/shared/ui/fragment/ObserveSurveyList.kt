/*
 * Merges survey-set results into one list for the view model while owner is at least CREATED,
 * suspending until owner is destroyed. Success and Error both hide the loader, end the refresh and
 * clear mIsRefreshing; Error also reports code 4 and hands the exception to handleApiError.
 */
package com.lorlezo.shared.ui.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.data.SurveySet
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

internal suspend fun SurveyFragment.observeSurveyList(
    owner: LifecycleOwner?,
    flow: Flow<ResponseResult<Any>>,
    loadAni: Boolean
) = owner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
    flow.collect {
        when (it) {
            is ResponseResult.Loading -> {
                // The loader is shown only when loadAni is true, but hideLoading still runs on
                // every Success or Error.
                if (loadAni) showLoading()
            }
            is ResponseResult.Success -> {
                hideLoading()
                bind.refreshLayout.finishRefresh()
                mIsRefreshing = false
                (it.data as SurveySet?)?.apply {
                    val uas = user_agreements
                    // Each user agreement is flagged with is_user_agreement before merging, so the
                    // flag travels with it into the combined list.
                    uas.forEach {
                        it.is_user_agreement = true
                    }
                    // Order is profiles, then user agreements, then surveys; for example 1
                    // profile, 2 agreements and 3 surveys give 6 items in that order.
                    val list = ArrayList<Survey>()
                    list.addAll(profiles)
                    list.addAll(uas)
                    list.addAll(surveys)
                    viewmodel.notifySurvey(list)
                    // Checked after notifySurvey, so an empty list is still published before code
                    // 1 is reported.
                    if (list.isEmpty()) {
                        // error code for an empty survey list
                        viewmodel.notifyError(1)
                    }
                }
            }
            is ResponseResult.Error -> {
                hideLoading()
                // error code for a failed survey list request
                viewmodel.notifyError(4)
                mIsRefreshing = false
                handleApiError(it.exception)
                bind.refreshLayout.finishRefresh()
            }
        }
    }
}
