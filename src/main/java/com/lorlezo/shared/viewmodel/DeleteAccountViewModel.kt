/*
 * Deletes the account and loads the list of withdrawal reasons. Each is exposed as an eagerly
 * started StateFlow in viewModelScope that begins as ResponseResult.Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.WithdrawReason
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.DeleteAccountRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DeleteAccountViewModel(private val repository: DeleteAccountRepository) : ViewModel() {
    fun deleteAccount(id: List<String>, detail: String): StateFlow<ResponseResult<String>> {
        // "id" always carries the chosen list. "detail" is added only when it is non-empty, so
        // empty text leaves the key out of the request rather than sending an empty value.
        val params = mutableMapOf<String, Any>("id" to id)
        if (detail.isNotEmpty()) {
            params["detail"] = detail
        }
        return repository.deleteAccount(params).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    fun getWithdrawReasons(): StateFlow<ResponseResult<List<WithdrawReason>>> {
        return repository.getWithdrawReasons().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
