/*
 * All four fields are mutable; resId and title hold integers, not strings.
 */
package com.lorlezo.shared.data

data class LinkAccount(
    var resId: Int,
    var brand: String,
    var title: Int,
    var linkStatus: Boolean
)
