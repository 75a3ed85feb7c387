/*
 * Loads a page of exchange items: page, limit, sort and locale pass unchanged to the repository.
 * The result is a StateFlow that starts collecting at once in viewModelScope, reads
 * ResponseResult.Loading first and lives until the ViewModel is cleared.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.ExchangeItem
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ExchangeRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ExchangeViewModel(private val repository: ExchangeRepository) : ViewModel() {
    fun getExchangeItems(
        page: Int,
        limit: Int,
        sort: String,
        locale: String
    ): StateFlow<ResponseResult<List<ExchangeItem>>> {
        return repository.getExchangeItems(page, limit, sort, locale).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }
}
