package com.lorlezo.shared.data

/**
 * One choice of GET /shared/withdraw-reasons: the id sent back in the withdraw request and the
 * text shown beside its check box.
 */
data class WithdrawReason(
    val id: String,
    val reason: String
)
