/*
 * Titled group of Row entries with an optional bottom text that may be null.
 */
package com.lorlezo.shared.data

data class Section(
    val section_title: String,
    val section_content: List<Row>,
    val section_bottom: String?
)
