/*
 * Builds request bodies for creating a quick poll, loading poll categories and uploading a file,
 * and passes each to the repository. Each result is turned into a StateFlow that starts collecting
 * at once in viewModelScope and holds Loading until the repository emits. createQuickpoll always
 * sends title, category, type, gender and age range. What else it sends depends on the input text
 * and the poll type.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.Answer
import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.data.SimpleAnswer
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SuggestQuickpollRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SuggestQuickpollViewModel(private val repository: SuggestQuickpollRepository): ViewModel() {

    /**
     * The age limits go in unchecked, so the code does not enforce that age_min is at most
     * age_max.
     */
    fun createQuickpoll(
        title: String,
        categoryId: String,
        type: String,
        gender: String,
        age_min: Int,
        age_max: Int,
        description: String,
        fileName: String,
        data: List<Answer>,
    ): StateFlow<ResponseResult<String>> = repository.createQuickpoll(mutableMapOf<String, Any?>(
        "title" to title,
        "category_id" to categoryId,
        "type" to type,
        "gender" to gender,
        "age_min" to age_min,
        "age_max" to age_max
    ).apply {
        // Empty strings are left out of the body rather than sent as empty values.
        if(description.isNotEmpty()) this["description"] = description
        if(fileName.isNotEmpty()) this["image"] = fileName

        // QUIZ sends the full Answer objects, and any type other than STAR_RATING or QUIZ sends
        // names only. For example, two answers become two SimpleAnswer entries.
        when(type) {
            // Star rating polls are sent without answers
            "STAR_RATING" -> {}
            "QUIZ" -> {
                this["answers"] = data
            }
            else -> {
                val answers = data.map { SimpleAnswer(it.name) }.toList()
                this["answers"] = answers
            }
        }

    }).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ResponseResult.Loading
    )

    fun getQuickpollCategories(locale: String): StateFlow<ResponseResult<List<QuickpollCategory>>> = repository
        .getQuickpollCategories(locale).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )

    /**
     * The source and file strings are sent together as a two-key map.
     */
    fun uploadFile(source: String, file: String): StateFlow<ResponseResult<FileName>> = repository.uploadFile(
        mapOf(
            "source" to source,
            "file" to file
        )
    )
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
}
