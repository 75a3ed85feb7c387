/*
 * Links a Facebook or Google account by passing the provider's token to the repository. The reply
 * is exposed as an eager StateFlow in viewModelScope that starts at Loading.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.repository.SOLinkAccountRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SOLinkAccountViewModel(private val repository: SOLinkAccountRepository): ViewModel() {

    /**
     * Facebook sends its token under access_token, while Google below uses id_token.
     */
    fun bindFacebook(access_token: String) : StateFlow<ResponseResult<String>> {
        return repository.bindFacebook(mapOf("access_token" to access_token)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun bindGoogle(id_token: String): StateFlow<ResponseResult<String>> {
        return repository.bindGoogle(mapOf("id_token" to id_token)).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
