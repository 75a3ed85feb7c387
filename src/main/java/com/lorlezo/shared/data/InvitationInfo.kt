/*
 * Three nullable strings plus a non-null can_bind_inviter flag; equality compares all four.
 */
package com.lorlezo.shared.data

data class InvitationInfo(
    val inviter_username: String?,
    val inviter_avatar: String?,
    val can_bind_inviter: Boolean,
    val invitation_code: String?
)
