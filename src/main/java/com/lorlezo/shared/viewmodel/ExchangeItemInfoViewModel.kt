/*
 * Holds the state of an exchange item screen. Two flags set from the UI decide whether the action
 * button is enabled. Item details, user info and sensitive-info updates come from the repository
 * as eagerly started StateFlows in viewModelScope that begin as ResponseResult.Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ExchangeItemInfoRepository
import com.lorlezo.shared.util.Preference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ExchangeItemInfoViewModel(private val repository: ExchangeItemInfoRepository) : ViewModel() {
    /**
     * Starts false, so buttonState stays false until verifyRegisterState(true) is called;
     * validQuantity starts true.
     */
    private val registerState = MutableStateFlow(false)
    private val validQuantity = MutableStateFlow(true)

    fun verifyRegisterState(verified: Boolean) {
        registerState.value = verified
    }

    fun checkQuantity(valid: Boolean) {
        validQuantity.value = valid
    }

    /**
     * Each read builds a new combined flow. It emits true only while both flags are true and emits
     * again whenever either flag changes.
     */
    val buttonState: Flow<Boolean> get() {
        return registerState.combine(validQuantity) { verified, valid ->
            verified && valid
        }
    }

    fun getSpecificExchangeMethod(
        id: String,
        locale: String
    ): StateFlow<ResponseResult<ExchangeItem>> {
        return repository.getSpecificExchangeMethod(id, locale).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    fun getUserInfo(): StateFlow<ResponseResult<Any>> {
        return repository.getUserInfo().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    fun isNeedReauth(): Boolean {
        val lastReauthTimestamp = Preference.getLong("last_reauth_timestamp")
        // Uses the same three-minute rule as ExchangeConfirmViewModel: true once more than 180000
        // ms have passed since the stored stamp.
        return System.currentTimeMillis() - lastReauthTimestamp > 180000
    }

    fun updateUserSensitiveInfo(params: Map<String, Any>): StateFlow<ResponseResult<Any>> {
        return repository.updateUserSensitiveInfo(params).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
