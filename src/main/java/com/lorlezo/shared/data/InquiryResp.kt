/*
 * Pairs an id string with an email string, compared by value.
 */
package com.lorlezo.shared.data

data class InquiryResp(
    val id: String,
    val email: String
)
