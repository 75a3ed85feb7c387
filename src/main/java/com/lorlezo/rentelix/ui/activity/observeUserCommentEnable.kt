/*
 * Checks whether the user may comment and enables the comment field only when the response carries
 * data with neither ban flag set. It then gives the field its normal hint and background and makes
 * it clickable, while errors go to the activity's API error handler.
 */
package com.lorlezo.rentelix.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.UserCommentEnable

import kotlinx.coroutines.flow.Flow

internal suspend fun observeUserCommentEnable(
    lifecycleOwner: LifecycleOwner?,
    flow: Flow<ResponseResult<*>>,
    activity: VoteResultActivity
){
    lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect {
            when(it){
                is ResponseResult.Success -> {
                    // The nullable cast lets a successful response with no data through, and the
                    // field is then left unchanged; a payload of another type would throw
                    // ClassCastException.
                    val data = it.data as UserCommentEnable?
                    if(data != null && !data.is_report_banned && !data.is_staff_banned){
                        activity.bind.tvComment.hint = activity.getString(R.string.feed_detail_comment_hint)
                        activity.bind.tvComment.delegate.setBackgroundColor(activity.resources.getColor(R.color.black_90))
                        activity.bind.tvComment.isClickable = true
                        // The activity itself receives the click, so it must implement
                        // View.OnClickListener.
                        activity.bind.tvComment.setOnClickListener(activity)
                    }
                }
                is ResponseResult.Error -> activity.handleApiError(it.exception)
                else ->{}
            }
        }
    }
}
