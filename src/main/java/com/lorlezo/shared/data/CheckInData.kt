/*
 * Holds a check-in count and two flags, check_in_today and get_ticket.
 */
package com.lorlezo.shared.data

data class CheckInData(
    val check_in_times: Int,
    val check_in_today: Boolean,
    val get_ticket: Boolean
)
