/*
 * Exposes check-in repository calls as StateFlows for the UI. Each call converts the repository
 * flow with stateIn in viewModelScope using SharingStarted.Eagerly, so collection starts at once,
 * before any subscriber, and runs until the ViewModel is cleared. The flow holds
 * ResponseResult.Loading until the first result arrives.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.CheckInData
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.CheckInRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class CheckInViewModel(private val repository: CheckInRepository) : ViewModel() {
    fun check(): StateFlow<ResponseResult<CheckInData>> {
        return repository.check().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    fun getCheckInData(): StateFlow<ResponseResult<CheckInData>> {
        return repository.getCheckInData().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
