/*
 * Wraps a single file_name string in a value-compared data class.
 */
package com.lorlezo.shared.data

data class FileName(
    val file_name: String
)
