/*
 * Holds three separate lists of Survey records, compared by value.
 */
package com.lorlezo.shared.data

data class SurveySet(
    val profiles: List<Survey>,
    val user_agreements: List<Survey>,
    val surveys: List<Survey>
)
