/*
 * Places an exchange order and handles the re-authentication around it. isNeedReauth compares the
 * stored "last_reauth_timestamp" with the clock. Each request method turns its repository flow
 * into a StateFlow started eagerly in viewModelScope, with ResponseResult.Loading as its first
 * value.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.Order
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ExchangeConfirmRepository
import com.lorlezo.shared.util.Preference

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ExchangeConfirmViewModel(private val repository: ExchangeConfirmRepository) : ViewModel() {
    fun exchangeOrder(id: String, quantity: Int): StateFlow<ResponseResult<Order>> {
        return repository.exchangeOrder(
            mapOf(
                "exchange_item_id" to id,
                "quantity" to quantity
            )
        )
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ResponseResult.Loading
            )
    }

    fun isNeedReauth(): Boolean {
        val lastReauthTimestamp = Preference.getLong("last_reauth_timestamp")
        // 180000 ms is three minutes. A stamp at 100000 with the clock at 290000 gives a gap of
        // 190000, so re-auth is needed; a gap of exactly 180000 does not count.
        return System.currentTimeMillis() - lastReauthTimestamp > 180000
    }

    fun reAuth(params: Map<String, String>): StateFlow<ResponseResult<Token>> {
        return repository.reAuth(params).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    /**
     * Works like reAuth in the way it handles the flow, but goes through the repository's
     * sharedReAuth call.
     */
    fun sharedReAuth(params: Map<String, String>): StateFlow<ResponseResult<Token>> {
        return repository.sharedReAuth(params).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
