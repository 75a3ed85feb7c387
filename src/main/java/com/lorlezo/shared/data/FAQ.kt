package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.SectionEntity

// itemType comes from SectionEntity's default implementation
data class FAQ(
    val category: String,
    val title: String,
    val description: String,
    override var isHeader: Boolean
) : SectionEntity
