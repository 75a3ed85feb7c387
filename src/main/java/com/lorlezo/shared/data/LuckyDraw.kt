/*
 * Ticket count and pool amount are required; prize_detail and prize_point may be null.
 */
package com.lorlezo.shared.data

data class LuckyDraw(
    val number_of_ticket: Int,
    val prize_pool_amount: Int,
    val prize_detail: List<String>?,
    val prize_point : Int?
)
