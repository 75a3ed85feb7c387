/*
 * Exposes two linked-account list requests from the repository as StateFlows. Each is collected
 * eagerly in viewModelScope and starts at Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.LinkAccountRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LinkAccountViewModel(private val repository: LinkAccountRepository) : ViewModel() {

    //取聯賬列表
    fun getLinkedAccount(): StateFlow<ResponseResult<List<String>>> {
        // Repeated calls give separate StateFlows, each with its own collection of the repository
        // flow.
        return repository.getLinkedAccount().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun sharedGetLinkedAccount(): StateFlow<ResponseResult<List<String>>> {
        return repository.sharedGetLinkedAccount().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
