/*
 * Checks that screen events reach AppsFlyer. The test first asserts that AppsflyerTrackService is
 * the last entry in Config.instances. It then signs up a new account, opens the notification inbox
 * and clicks mark-all-read, and expects that event's page-qualified name as the last entry in
 * AppsFlyerStandIn.events.
 */
package com.lorlezo.rentelix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Event tracking: the app registers AppsflyerTrackService in Config, and the screens' events reach AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
class AppsflyerTrackServiceTest {

    @Before
    fun freshProcess() {
        Config.locale = ""
        // The events list lives in a companion object, so entries from earlier tests are cleared
        // here.
        AppsFlyerStandIn.events.clear()
    }

    @Test
    fun screenEventIsLoggedToAppsFlyerUnderItsPageName() {
        assertEquals(AppsflyerTrackService::class.java, Config.instances.last().javaClass)
        StandIn.signUpNew()
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // idleUntil gives up after ten seconds without failing; if the list never gets more than
        // one row, the later lookups or the assertion fail instead.
        StandIn.idleUntil { inbox.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount > 1 }

        inbox.findViewById<View>(R.id.tv_read_all)!!.performClick()
        assertEquals("home_notification_page_home_notifications_mark_all_read", AppsFlyerStandIn.events.last())
    }
}
