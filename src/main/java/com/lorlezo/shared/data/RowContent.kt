/*
 * Row payload: icon and detail strings plus nested SubRowContent entries.
 */
package com.lorlezo.shared.data

data class RowContent(
    val icon: String,
    val detail: String,
    val list: List<SubRowContent>
)
