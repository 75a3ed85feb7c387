/*
 * Bundles poll choices with start_rating_average, which may be null.
 */
package com.lorlezo.shared.data

data class QuickpollResult(
    val choices: List<QuickpollChoice>,
    val start_rating_average: Double?
)
