/*
 * Bundles a survey's title, LOI, complete and screenout points, and link.
 */
package com.lorlezo.shared.data

data class SurveyCover(
    val surveyTitle: String,
    val LOI: Int,
    val completePoint: Int,
    val screenOutPoint: Int,
    val surveyLink: String,
)
