/*
 * Carries one alert's contents, its message id, and three timestamps stored as strings.
 */
package com.lorlezo.shared.data

data class Alert(
    val my_message_id: String,
    val contents: String,
    val close_time: String,
    val created_at: String,
    val updated_at: String
)
