/*
 * Holds one message record; only is_read is var, so it alone can change after construction.
 */
package com.lorlezo.shared.data

data class Message(
    val id: String,
    val category: String,
    val title: String,
    val description: String,
    val is_urgent: Boolean,
    var is_read: Boolean,
    val created_at: String
)
