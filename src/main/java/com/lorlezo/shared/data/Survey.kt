/*
 * Holds one survey's per-device block flags, point values for complete, screenout and quotafull
 * outcomes, and descriptive text.
 */
package com.lorlezo.shared.data

/**
 * Only is_initial, is_user_agreement and blocked_survey are var, so just those three can change
 * after construction.
 */
data class Survey(
    val blocked_mobile: Boolean,
    val blocked_pc: Boolean,
    val blocked_tablet: Boolean,
    val complete_point: Int,
    val id: String,
    val is_realtime_reward: Boolean,
    val loi: Int,
    val point_type: String,
    val quotafull_point: Int,
    val removable: Boolean,
    val screenout_point: Int,
    val source: String,
    val survey_number: String,
    val title: String,
    var is_initial: Boolean,
    var is_user_agreement: Boolean,
    var blocked_survey: Boolean
)
