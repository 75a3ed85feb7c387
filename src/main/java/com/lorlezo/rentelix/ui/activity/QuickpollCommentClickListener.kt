/*
 * Loads the next page of quickpoll comments, bumping the activity's shared page counter first so
 * the request asks for the page after the last one.
 */
package com.lorlezo.rentelix.ui.activity

import android.view.View

internal class QuickpollCommentClickListener(private val activity: VoteResultActivity, private val qid: String): View.OnClickListener {
    override fun onClick(view: View) {
        activity.mPage += 1
         activity.getQuickpollComment(qid, activity.mPage, activity.mPageSize, activity.endTime, "", activity.sortKey, null, null)
    }
}
