/*
 * Describes one event announcement with its dates held as strings, a notes list and a winner-list
 * flag.
 */
package com.lorlezo.shared.data

data class WinnerAnnouncement(
    val banner_image: String,
    val created_at: String,
    val description: String,
    val event_period_from: String,
    val event_period_to: String,
    val how_to_participate_in: String,
    val id: String,
    val important_notes: List<String>,
    val landing_image: String,
    val gender: String?,
    val age_min: Int?,
    val age_max: Int?,
    val result: String,
    val reward_info: String,
    val title: String,
    val updated_at: String,
    val winner_announcement_date: String,
    val winnerlist_uploaded: Boolean
)
