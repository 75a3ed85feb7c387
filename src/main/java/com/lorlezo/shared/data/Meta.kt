/*
 * Pairs an Int code with a nullable Pagination pager and a nullable user_policy_agreed_version.
 */
package com.lorlezo.shared.data

data class Meta(
    val code: Int,
    val pager: Pagination?,
    val user_policy_agreed_version: String?
)
