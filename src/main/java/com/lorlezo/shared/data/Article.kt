/*
 * Holds an article's title and contents plus an effective date and a previous_version string.
 */
package com.lorlezo.shared.data

data class Article(
    val title: String,
    val contents: String,
    val effective_date: String,
    val previous_version: String
)
