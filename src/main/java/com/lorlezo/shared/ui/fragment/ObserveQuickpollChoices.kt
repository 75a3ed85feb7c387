/*
 * Collects the poll-choices flow with a QuickpollChoicesCollector, which lays out the vote list in
 * the given fragment for that poll.
 */
package com.lorlezo.shared.ui.fragment

import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.http.ResponseResult
import kotlinx.coroutines.flow.Flow

internal suspend fun observeQuickpollChoices(
    flow: Flow<ResponseResult<List<QuickpollChoice>>>,
    fragment: VoteFragment,
    quickpoll: Quickpoll
) {
    flow.collect(QuickpollChoicesCollector(fragment, quickpoll))
}
