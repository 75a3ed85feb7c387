/*
 * Bundles vote display text, image, type and state flags; equality is by reference.
 */
package com.lorlezo.shared.data

class VoteEvent(
    val title: String,
    val description: String,
    val imageUrl: String,
    val can_vote: Boolean,
    val is_answered: Boolean,
    val type: String,
    val enable_comment: Boolean,
    val is_finished: Boolean,
    val actual: String

)
