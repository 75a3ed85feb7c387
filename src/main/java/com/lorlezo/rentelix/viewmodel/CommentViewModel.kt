/*
 * Wraps comment operations for the UI as StateFlows. Every method builds request parameters and
 * calls the repository. It then converts the result with stateIn in viewModelScope, started
 * eagerly with Loading as the first value. Collection begins at once and stops when the ViewModel
 * is cleared. Each call creates a new flow, so calling a method twice collects the repository flow
 * twice.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.UserCommentEnable
import com.lorlezo.rentelix.repository.CommentRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CommentViewModel(private val repository: CommentRepository): ViewModel() {
    fun postComment(
        qid: String,
        content: String,
        parent_id: String?,
        reply_to_user_id: String?,
    ): StateFlow<ResponseResult<Comment>> {
        val params = mutableMapOf<String, String>()
        params["content"] = content
        // Optional keys are omitted entirely when null or empty, rather than sent as blank values.
        if(!parent_id.isNullOrEmpty()) {
            params["parent_id"] = parent_id
        }
        if(!reply_to_user_id.isNullOrEmpty()) {
            params["reply_to_user_id"] = reply_to_user_id
        }

        return repository.postComment(qid, params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun deleteComment(qid: String, commentId: String): StateFlow<ResponseResult<Comment>> {
        // Deletion is sent to the repository as a status value of DELETED along with the comment
        // id.
        val status = mapOf<String, String>("status" to "DELETED")
        return repository.deleteComment(qid, commentId, status).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun getQuickpollComment(qid: String,
                            page: Int,
                            page_size: Int,
                            end_time: String,
                            parent_id: String,
                            sort_field: String,
                            locale: String): StateFlow<ResponseResult<List<Comment>>> {
        val params = mutableMapOf<String, String>()
        params["page"] = page.toString()
        params["page_size"] = page_size.toString()
        params["end_time"] = end_time
        params["locale"] = locale
        // Blank sort_field is left out, so the server's default ordering applies.
        if(sort_field.isNotEmpty()) {
            params["sort_field"] = sort_field
        }

        // This block runs after the sort_field one, so a parent_id forces CREATED_AT. For example,
        // a sort_field of "LIKES" with a parent_id of "p1" is sent as CREATED_AT.
        if(parent_id.isNotEmpty()) {
            params["parent_id"] = parent_id
            params["sort_field"] = "CREATED_AT"
        }
        return repository.getQuickpollComment(qid, params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun getUserCommentEnable(): StateFlow<ResponseResult<UserCommentEnable>> {
        return repository.getUserCommentEnable().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun likeComment(qid: String, commentId: String): StateFlow<ResponseResult<String>> {
        return repository.likeComment(qid, commentId).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun cancelLike(qid: String, commentId: String): StateFlow<ResponseResult<String>> {
        return repository.cancelLike(qid, commentId).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
