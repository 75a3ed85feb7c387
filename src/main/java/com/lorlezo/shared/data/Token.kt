/*
 * Wraps one authorization token string as a value-compared data class.
 */
package com.lorlezo.shared.data

data class Token(
    val authorization_token: String
)
