/*
 * Sign-in response where every token field, bind and authorization alike, may be null.
 */
package com.lorlezo.shared.data

data class SignInResult(
    val bind_token: String?,
    val authorization_token: String?,
    val email_bind_token: String?,
    val mobile_bind_token: String?,
    val sns_bind_token: String?
)
