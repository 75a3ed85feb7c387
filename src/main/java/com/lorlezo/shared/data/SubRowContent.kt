/*
 * Holds one row's optional icon and detail text; the nullable list nests further rows of the same
 * type.
 */
package com.lorlezo.shared.data

data class SubRowContent(
    val icon: String?,
    val detail: String,
    val list: List<SubRowContent>?
)
