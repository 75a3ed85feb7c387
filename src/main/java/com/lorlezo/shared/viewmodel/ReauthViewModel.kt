/*
 * Exposes two re-authentication requests, plain and shared, each turning the repository flow into
 * a StateFlow in viewModelScope that starts as Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ReauthRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ReauthViewModel(private val repository: ReauthRepository) : ViewModel() {
    fun reAuth(params: Map<String, String>): StateFlow<ResponseResult<Token>> =
        repository.reAuth(params)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    /**
     * Same wrapping as reAuth, differing only in the repository method called; collection is
     * eager, so each call starts its request immediately.
     */
    fun sharedReAuth(params: Map<String, String>): StateFlow<ResponseResult<Token>> =
        repository.sharedReAuth(params)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
}
