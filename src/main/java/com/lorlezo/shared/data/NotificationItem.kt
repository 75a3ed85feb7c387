package com.lorlezo.shared.data

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * id is mutable and defaults blank; leaving headerTitle blank makes an ordinary row.
 */
data class NotificationItem (
    var id: String = "",
    val notify_type: String,
    val notify_method: String,
    val notify_method_message_id: Int,
    val headerTitle: String = ""
) : SectionEntity {

    // An item with a non-blank header title is rendered as a section header.
    override val isHeader: Boolean
        get() = headerTitle.isNotBlank()

}
