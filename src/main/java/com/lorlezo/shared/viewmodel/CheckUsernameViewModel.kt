/*
 * Checks whether a username is available: the name is sent under the "user_name" key. The
 * repository flow becomes a StateFlow that starts collecting at once in viewModelScope and reads
 * ResponseResult.Loading until the first result.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.CheckUsernameRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CheckUsernameViewModel(private val repository: CheckUsernameRepository) : ViewModel() {
    fun checkUsername(username: String): StateFlow<ResponseResult<String>> {
        return repository.checkUsername(mapOf("user_name" to username)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
