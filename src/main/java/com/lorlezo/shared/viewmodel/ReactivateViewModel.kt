/*
 * Wraps the repository's reactivation request, which takes a token and a birthday, in a StateFlow
 * held in viewModelScope that starts as Loading and then mirrors the repository flow's results.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ReactivateRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ReactivateViewModel(private val repository: ReactivateRepository) : ViewModel() {
    fun reactivate(token: String, birthday: String): StateFlow<ResponseResult<Token>> =
        repository.reactivate(token, birthday)
            .stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
}
