/*
 * Describes one checkable feature entry for a multi-type list adapter, where itemType picks the
 * view type and order drives sorting.
 */
package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BusinessFeature(
    val id: Int,
    val title: Int,
    val color: Int,
    val category: String,
    val order: Int,
    var checked : Boolean,
    override var itemType: Int
    ) : MultiItemEntity, Comparable<BusinessFeature> {

    /**
     * Sorts ascending by order: order 2 against 5 yields -3, so the first sorts earlier.
     */
    override fun compareTo(other: BusinessFeature): Int {
        return this.order - other.order
    }
}
