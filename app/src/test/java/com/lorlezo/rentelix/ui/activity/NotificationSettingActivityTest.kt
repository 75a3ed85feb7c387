/*
 * Tests the notification settings list, opened through the /user/settings/notification route,
 * against the server's list of kinds that are turned off. openSettings waits for the adapter, then
 * measures and lays out the RecyclerView at 1080 x 1920 so its rows get view holders. row and
 * recordId read back the view and the adapter item at a position. Turning a switch off has the
 * server create a record, and the row keeps that record's id; turning it on again removes the
 * record, which turnedOff confirms by listing the server's records as type/method.
 */
package com.lorlezo.rentelix.ui.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.adapter.NotificationAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Notification settings: each kind of notification turned off and on again. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {

    @Before
    fun freshProcess() {
        // The locale is reset before each test so the labels do not depend on an earlier test.
        com.lorlezo.shared.Config.locale = ""
    }

    private fun openSettings(): RecyclerView {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/settings/notification")
        val intent = StandIn.nextStarted()!!
        val screen = Robolectric.buildActivity(NotificationSettingActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.idleUntil { list.adapter != null }
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * The !! fails the test when the position has no laid-out view holder.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The id of the server's record that the row keeps (empty while the kind is on). */
    private fun recordId(list: RecyclerView, position: Int) = (list.adapter as NotificationAdapter).data[position].id

    /** The kinds turned off on the server, as "type/method". */
    private fun turnedOff(): List<String> = runBlocking {
        StandIn.mainService().getNotificationSetting().data!!.map { "${it.notify_type}/${it.notify_method}" }
    }

    @Test
    fun turnEachKindOffAndOn() {
        StandIn.signUpNew()
        val list = openSettings()
        // Row 0 is the promotion category header; rows 1 and 2 are the app-push and Chrome methods
        // under it.
        assertEquals(3, list.adapter!!.itemCount)
        val context = list.context
        assertEquals(context.getString(R.string.settings_notifications_promotion_title), row(list, 0).findViewById<TextView>(R.id.tv_category).text.toString())
        assertEquals(context.getString(R.string.settings_notifications_type_app_push), row(list, 1).findViewById<TextView>(R.id.tv_text).text.toString())
        assertEquals(context.getString(R.string.settings_notifications_type_chrome), row(list, 2).findViewById<TextView>(R.id.tv_text).text.toString())
        // With nothing turned off on the server, the switch starts checked.
        assertTrue(row(list, 1).findViewById<SwitchCompat>(R.id.btn_switch).isChecked)

        StandIn.clickRow(list, 1, R.id.btn_switch)
        // The test waits on the row's stored id, not on the server, because turning the kind on
        // again later needs that id.
        assertTrue(StandIn.idleUntil { recordId(list, 1).isNotEmpty() })
        assertEquals(listOf("PROMOTION/APP_PUSH"), turnedOff())
        StandIn.clickRow(list, 2, R.id.btn_switch)
        assertTrue(StandIn.idleUntil { recordId(list, 2).isNotEmpty() })
        // With both methods off, the server holds two records.
        assertEquals(2, turnedOff().size)
        StandIn.clickRow(list, 1, R.id.btn_switch)
        // Turning app push on again leaves only the Chrome record.
        assertTrue(StandIn.idleUntil { turnedOff() == listOf("PROMOTION/CHROME") })
    }

    @Test
    fun reopenedScreenShowsWhatIsTurnedOff() {
        StandIn.signUpNew()
        // The record is made on the server before the screen opens, so the switch states must come
        // from the fetched records.
        runBlocking { StandIn.mainService().turnOffNotification(mapOf("notify_type" to "PROMOTION", "notify_method" to "CHROME")) }
        val list = openSettings()
        assertTrue(row(list, 1).findViewById<SwitchCompat>(R.id.btn_switch).isChecked)
        assertFalse(row(list, 2).findViewById<SwitchCompat>(R.id.btn_switch).isChecked)
        // Turning it on again removes the server's record by its id.
        StandIn.clickRow(list, 2, R.id.btn_switch)
        assertTrue(StandIn.idleUntil { turnedOff().isEmpty() })
    }
}
