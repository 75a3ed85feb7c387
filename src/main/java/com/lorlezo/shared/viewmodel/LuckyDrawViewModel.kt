/*
 * Exposes two lucky-draw requests from LuckyDrawRepository as StateFlows that start as Loading and
 * are collected eagerly in viewModelScope.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.LuckyDraw
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.LuckyDrawRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class LuckyDrawViewModel(private val repository: LuckyDrawRepository) : ViewModel() {

    fun getLuckyDraw(): StateFlow<ResponseResult<LuckyDraw>> =
        repository.getLuckyDraw().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    /**
     * Calling drawTicket again starts another collection rather than reusing the previous
     * StateFlow.
     */
    fun drawTicket(): StateFlow<ResponseResult<LuckyDraw>> =
        repository.drawTicket().stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
}
