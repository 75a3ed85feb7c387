/*
 * Holds one user's profile values; only avatar and email may be null, and every other field must
 * be present.
 */
package com.lorlezo.rentelix.data

data class User(
    val age: Int,
    val avatar: String?,
    val birthday: String,
    val email: String?,
    val gender: String,
    val mobile: String,
    val points: Int,
    val updated_mobile_at: String,
    val updated_name_at: String,
    val user_name: String,
    val region: String,
    val language: String,
    val paypal_account: String
)
