package com.lorlezo.rentelix.ui.activity

import com.lorlezo.rentelix.R
import com.lorlezo.shared.data.NotificationItem

/**
 * The notification settings of this app: the kinds a user can turn off, each a row with its
 * switch under a section header. The server keeps only the kinds turned off.
 */
class NotificationSettingActivity : com.lorlezo.shared.ui.activity.NotificationSettingActivity() {
    override fun prepareData(): List<NotificationItem> = listOf(
        NotificationItem(notify_type = "PROMOTION", notify_method = "", notify_method_message_id = 0,
            headerTitle = getString(R.string.settings_notifications_promotion_title)),
        NotificationItem(notify_type = "PROMOTION", notify_method = "APP_PUSH",
            notify_method_message_id = R.string.settings_notifications_type_app_push),
        NotificationItem(notify_type = "PROMOTION", notify_method = "CHROME",
            notify_method_message_id = R.string.settings_notifications_type_chrome)
    )
}
