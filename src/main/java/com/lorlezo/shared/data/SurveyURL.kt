/*
 * Wraps a single url string in a value-compared data class.
 */
package com.lorlezo.shared.data

data class SurveyURL(
    val url: String
)
