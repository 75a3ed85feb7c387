/*
 * Holds four paging integers; the constructor checks no ranges, so any values are accepted.
 */
package com.lorlezo.shared.data

data class Pagination(
    val current: Int,
    val last: Int,
    val total: Int,
    val pre_page: Int
)
