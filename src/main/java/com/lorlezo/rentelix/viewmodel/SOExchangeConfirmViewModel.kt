/*
 * Places an exchange order for an item and quantity through the repository. The result comes back
 * as an eager StateFlow in viewModelScope that starts at Loading.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Order
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.rentelix.repository.SOExchangeConfirmRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SOExchangeConfirmViewModel(private val repository: SOExchangeConfirmRepository): ViewModel() {
    fun exchangeOrder(id: String, quantity: Int)  : StateFlow<ResponseResult<Order>> {
        // quantity stays an Int in the map rather than being turned into text.
        return (repository.exchangeOrder(mapOf("exchange_item_id" to id, "quantity" to quantity))).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }
}
