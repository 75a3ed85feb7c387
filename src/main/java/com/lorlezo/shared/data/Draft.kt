/*
 * Represents a draft solely as its ordered list of Section items.
 */
package com.lorlezo.shared.data

data class Draft (val sections : List<Section>)
