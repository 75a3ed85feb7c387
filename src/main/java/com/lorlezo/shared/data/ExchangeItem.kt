/*
 * Holds one exchange item's values as read-only properties; being a data class, it compares and
 * copies by value.
 */
package com.lorlezo.shared.data

/**
 * Only stock, client_name and other_notes accept null.
 */
data class ExchangeItem(
    val created_at: String,
    val delivered_place: String,
    val detail: String,
    val estimate_delivery_days: Int,
    val id: String,
    val image: String,
    val important_notes: List<String>,
    val manual_process: Boolean,
    val max_order_quantity: Int,
    val min_order_quantity: Int,
    val name: String,
    val status: String,
    val stock: Int?,
    val unit_price: Int,
    val updated_at: String,
    val client_name: String?,
    val other_notes: List<String>?
)
