/*
 * Holds one order as immutable values, with dates kept as strings and the price as an integer
 * unit_price beside a separate currency string.
 */
package com.lorlezo.shared.data

/**
 * No total is stored; one would be quantity times unit_price, e.g. 3 × 250 = 750. Only
 * process_start_at, process_end_at and client_name may be null.
 */
data class Order(
    val created_at: String,
    val currency: String,
    val delivery_address: String,
    val delivered_place: String,
    val estimate_delivery_date: String,
    val id: String,
    val item_id: String,
    val item_name: String,
    val process_end_at: String?,
    val process_start_at: String?,
    val quantity: Int,
    val status: String,
    val unit_price: Int,
    val updated_at: String,
    val client_name: String?
)
