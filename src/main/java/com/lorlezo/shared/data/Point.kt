/*
 * Holds a single point value as text, with data-class equality and copying.
 */
package com.lorlezo.shared.data

data class Point(
        val point: String
)
