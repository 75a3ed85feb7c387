/*
 * Models one point history entry for a sectioned list.
 */
package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Overriding isHeader from SectionEntity marks which rows the adapter library treats as section
 * headers.
 */
data class PointHistory(
        val id: String,
        val title: String,
        val balance: Int?,
        val occupied_points: Int,
        val occupied_type: String,
        var issue_date: String,
        override val isHeader: Boolean
) : SectionEntity
