/*
 * Fetches the profile for a token through UserRepository and exposes it as a StateFlow that starts
 * at Loading and collects at once in viewModelScope.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.data.User
import com.lorlezo.rentelix.repository.UserRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class UserViewModel(private val repository: UserRepository) : ViewModel() {

    /**
     * Every call builds a new StateFlow and starts its own collection.
     */
    fun getUserInfo(token: String): StateFlow<ResponseResult<User>> {
        return repository.getUserInfo(token).stateIn(
            scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ResponseResult.Loading
        )

    }
}
