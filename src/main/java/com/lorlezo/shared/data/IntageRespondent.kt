/*
 * Pairs a uuid with a status; both are read-only strings.
 */
package com.lorlezo.shared.data

data class IntageRespondent(
    val uuid: String,
    val status: String
)
