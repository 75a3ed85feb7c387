/*
 * Read-only data class of four non-null properties, compared by value.
 */
package com.lorlezo.shared.data

data class Friend(
    val username: String,
    val avatar: String,
    val signup_date: String,
    val is_qualified_invitation: Boolean
)
