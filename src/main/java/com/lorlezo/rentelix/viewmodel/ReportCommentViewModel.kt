/*
 * Sends a comment report through the repository and returns the reply as a StateFlow in
 * viewModelScope, started eagerly with Loading first. The declared type is the wider Flow, so
 * callers cannot read its value property without a cast.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.repository.ReportCommentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class ReportCommentViewModel(private val repository: ReportCommentRepository): ViewModel() {
    fun reportComment(
        qid: String,
        commentId: String,
        params: Map<String, String>,
    ): Flow<ResponseResult<String>> {
        return repository.reportComment(qid, commentId, params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
