/*
 * Exposes quickpoll data from the repository as StateFlows held in viewModelScope, each starting
 * as Loading. One path wraps the repository's list flow directly. The other fetches today's poll
 * and the list concurrently, puts today's poll first, and emits a single Success.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Meta
import com.lorlezo.shared.data.Pagination
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.QuickpollListRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class QuickpollListViewModel(private val repository: QuickpollListRepository) : ViewModel() {

    /**
     * Collection starts at once (Eagerly), so the request runs before anyone observes, and each
     * call builds a new StateFlow.
     */
    fun getQuickpollList(params: Map<String, Any>): StateFlow<ResponseResult<List<Quickpoll>>> =
        repository.getQuickpollListAsFlow(params)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    suspend fun getTodaysQuickpoll(params: Map<String, Any>): Flow<ResponseResult<List<Quickpoll>>> {
        return flow {
            // Both requests start before either is awaited, so they run concurrently; a missing
            // locale entry becomes the text "null" through toString.
            val todaysQuickpoll =
                viewModelScope.async { repository.getTodaysQuickpoll(params["locale"].toString()) }
            val quickpollList = viewModelScope.async { repository.getQuickpollList(params) }

            val quickpolls = arrayListOf<Quickpoll>()
            // Fallback meta, kept if the list request fails.
            var meta = Meta(200000, Pagination(1, 1, 0, 10), null)
            // Failures are ignored so that whatever was loaded is still emitted
            try {
                todaysQuickpoll.await().data?.let { quickpolls.add(it) }
            } catch (ignore: Exception) {
            }
            try {
                quickpollList.await().data?.let { quickpolls.addAll(it) }
                // Awaiting the finished Deferred again returns the same result without a second
                // request.
                meta = quickpollList.await().meta
            } catch (ignore: Exception) {
            }
            emit(ResponseResult.Success(meta, quickpolls))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
