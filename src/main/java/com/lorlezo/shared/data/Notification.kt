/*
 * Groups a list of NotificationItem settings under a single Int categoryId.
 */
package com.lorlezo.shared.data

data class Notification(
    val categoryId: Int,
    val setting: List<NotificationItem>
)
