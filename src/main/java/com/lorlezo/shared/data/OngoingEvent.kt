/*
 * Holds one event record as immutable values, with its dates and timestamps kept as unparsed
 * strings.
 */
package com.lorlezo.shared.data

/**
 * Only gender, age_min and age_max accept null; every other field, including the important_notes
 * list, must be supplied.
 */
data class OngoingEvent(
    val banner_image: String,
    val created_at: String,
    val event_period_from: String,
    val event_period_to: String,
    val how_to_participate_in: String,
    val id: String,
    val important_notes: List<String>,
    val landing_image: String,
    val participate_link: String,
    val gender: String?,
    val age_min: Int?,
    val age_max: Int?,
    val reward_info: String,
    val title: String,
    val updated_at: String,
    val winner_announcement_date: String,
    val description: String,
)
