/*
 * Fetches one page of FAQs through the repository and exposes it as a StateFlow that starts
 * collecting at once in viewModelScope and begins at Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.FAQ
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SupportRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SupportViewModel(private val repository: SupportRepository) : ViewModel() {

    /**
     * All five values go into the query map even when empty. Each call starts a new request and
     * returns its own StateFlow.
     */
    fun getFAQs(page: Int, page_size: Int, category: String, keyword: String, locale: String): StateFlow<ResponseResult<List<FAQ>>> =
        repository.getFAQs(
            mutableMapOf(
                "page" to page,
                "page_size" to page_size,
                "category" to category,
                "keyword" to keyword,
                "locale" to locale
            )
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
}
