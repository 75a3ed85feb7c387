/*
 * Text entry whose category integer is reported directly as its itemType.
 */
package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Terms(
    val content: String,
    val category: Int
) : MultiItemEntity {
    override val itemType: Int
        get() = category

}
