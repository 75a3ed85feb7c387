/*
 * Pairs a row title with its RowContent; Section holds lists of these rows.
 */
package com.lorlezo.shared.data

data class Row(val row_title: String, val row_content: RowContent)
