/*
 * Turns quick-poll categories and selected indexes into filter values. setCategoryMap fills the
 * name-to-id map and the name list from fetched categories, and getFilterConditions reads both, so
 * it must run after them. It returns id, name and gender in that order.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.QuickFilterRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class QuickFilterViewModel(
    private val repository: QuickFilterRepository,
) : ViewModel() {
    fun getFilterConditions(selectedCategorySet: Set<Int>, selectedGenderSet: Set<Int>): Array<String> {
        // An empty selection gives an empty name and id; otherwise the first set element indexes
        // categoryNameList, e.g. {1} with names [Food, Sports] gives Sports.
        val category = if (selectedCategorySet.isEmpty()) "" else categoryNameList[selectedCategorySet.first()]
        val category_id = if (category.isEmpty()) {
            ""
        } else {
            categoryMap[category] ?: ""
        }
        // 1 maps to MALE, 2 to FEMALE, any other first value to ALL, and an empty set to an empty
        // string.
        val gender = if (selectedGenderSet.isEmpty()) "" else when (selectedGenderSet.first()) {
            1 -> "MALE"
            2 -> "FEMALE"
            else -> "ALL"
        }

        return arrayOf(category_id, category, gender)
    }

    private val genderList = mutableListOf<String>()
    fun getGenderList(data: List<String>): MutableList<String> {
        genderList.addAll(data)
        return genderList
    }

    val categoryNameList = mutableListOf<String>()
    private val categoryMap = mutableMapOf<String, String>()
    fun getQuickpollCategories(locale: String): StateFlow<ResponseResult<List<QuickpollCategory>>> {
        return repository.getQuickpollCategories(locale).stateIn(
            scope = viewModelScope, // Tự động cancel khi ViewModel bị hủy
            started = SharingStarted.Eagerly, // Tùy chọn: Eagerly để bắt đầu ngay lập tức, hoặc WhileSubscribed()
            initialValue = ResponseResult.Loading // Giá trị ban đầu
        )
    }

    fun setCategoryMap(data: List<QuickpollCategory>) {
        data.forEach { category ->
            categoryMap[category.name] = category.id
        }
        // Names follow map insertion order, so indexes match each name's first appearance; a
        // repeated name keeps its later id.
        categoryNameList.addAll(categoryMap.keys.toList())
    }
}
