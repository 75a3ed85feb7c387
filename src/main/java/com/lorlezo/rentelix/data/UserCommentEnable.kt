/*
 * Carries two separate ban flags, staff and report, as plain booleans.
 */
package com.lorlezo.rentelix.data

data class UserCommentEnable(
    val is_staff_banned: Boolean,
    val is_report_banned: Boolean
)
