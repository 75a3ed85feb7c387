/*
 * Checks the point-exchange history list in the records tab. Each test signs up a new account,
 * earns points and places an order straight through the API, then opens the history page and waits
 * for its rows. The tests cover following a row to its delivery message, the list under a locale
 * with its own digits, and an order dated 60 days back that only appears after switching to a
 * longer period tab.
 */
package com.lorlezo.shared.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.MyMessageContentActivity
import com.lorlezo.shared.ui.adapter.PointExchangeHistoryAdapter
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.util.Locale

/** Point-exchange history in the records tab: by period, and a delivery's message. */
@RunWith(RobolectricTestRunner::class)
class PointExchangeHistoryFragmentTest {

    private lateinit var mobile: String

    @Before
    fun freshAccount() {
        Config.locale = ""
        mobile = StandIn.signUpNew()
    }

    /** Orders [itemId] through the API as the confirmation does, re-authenticated first. */
    private fun order(itemId: String) = runBlocking {
        // The order is placed through the API rather than through the screens. The reAuth token is
        // put into Preference under x-reauthorization before exchangeOrder is called, so the order
        // request is made after it has been stored.
        val api = StandIn.mainService()
        Preference.put("x-reauthorization", api.reAuth(mapOf("mobile" to mobile)).data!!.authorization_token)
        // The !! makes the test fail if the order returns no data; callers use the result's
        // delivery_address.
        api.exchangeOrder(mapOf("exchange_item_id" to itemId, "quantity" to 1)).data!!
    }

    private fun history(): Pair<PointExchangeHistoryFragment, PointExchangeHistoryAdapter> {
        // No wait happens here, so each test waits on its own condition: rows for a listed order,
        // or the empty layout when none is expected.
        val page = StandIn.fragment<PointExchangeHistoryFragment>(StandIn.openHome(primary = 3, secondary = 1))
        return page to page.bind.recyclerView.adapter as PointExchangeHistoryAdapter
    }

    @Test
    fun myOrderIsListedAndItsDeliveryMessageOpens() {
        // Points are earned before ordering i4, and the history page is only opened after the
        // order exists.
        StandIn.earnPoints()
        val placed = order("i4")
        val (page, adapter) = history()
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        assertEquals("Digital gift code", adapter.data.single().item_name)

        // The first data row sits at headerLayoutCount, and the click goes to its tv_deliveryPlace
        // child, which should start the message activity.
        StandIn.clickRow(page.bind.recyclerView, adapter.headerLayoutCount, R.id.tv_deliveryPlace)
        val row = page.bind.recyclerView.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView
        assertEquals(page.getString(R.string.my_activities_point_exchange_history_status2),
            row.findViewById<TextView>(R.id.tv_status).text.toString())
        val message = StandIn.nextStarted()!!
        assertEquals(MyMessageContentActivity::class.java.name, message.component?.className)
        // The message intent carries the order's delivery_address as content_identifier, which is
        // what ties the history row to its message.
        assertEquals(placed.delivery_address, message.getStringExtra("content_identifier"))

        // The started intent is only recorded, so the message activity is built from it here; its
        // title loads asynchronously, hence the wait for non-empty text.
        val content = Robolectric.buildActivity(MyMessageContentActivity::class.java, message).setup().get()
        StandIn.idleUntil { content.findViewById<TextView>(R.id.tv_message_title).text.isNotEmpty() }
        assertEquals("Exchange order received", content.findViewById<TextView>(R.id.tv_message_title).text.toString())
        assertTrue(content.findViewById<TextView>(R.id.tv_description).text.contains("Your code"))
    }

    @Test
    fun myOrderIsListedOnADeviceThatWritesItsOwnDigits() {
        StandIn.earnPoints(withInvitedFriend = true)
        order("i3")
        // The JVM default locale is saved and restored in finally, so a failed assertion cannot
        // leave the Thai-digit locale in place for later tests.
        val default = Locale.getDefault()
        // th-TH-u-nu-thai asks for Thai digits by default; the name must still come out as "GoPay
        // 20,000", with ASCII digits and a comma.
        Locale.setDefault(Locale.forLanguageTag("th-TH-u-nu-thai"))
        try {
            val (_, adapter) = history()
            StandIn.idleUntil { adapter.data.isNotEmpty() }
            assertEquals("GoPay 20,000", adapter.data.single().item_name)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun anOlderOrderShowsOnlyUnderALongerPeriod() {
        StandIn.earnPoints(withInvitedFriend = true)
        // The clock goes back 60 days only around order() and is moved forward again in finally
        // even if the order fails, so the order is dated about 60 days before the rest of the
        // test.
        StandIn.server.advanceClock(Duration.ofDays(-60))
        try {
            order("i3")
        } finally {
            StandIn.server.advanceClock(Duration.ofDays(60))
        }
        val (_, adapter) = history()
        // An empty data list cannot be told apart from a list that has not loaded yet, so the test
        // waits for the empty layout's first child to become visible.
        StandIn.idleUntil { adapter.emptyLayout?.getChildAt(0)?.visibility == View.VISIBLE }
        assertTrue(adapter.data.isEmpty())

        // The segmentTab's first child holds the period tabs; child 1 is the second tab, and
        // clicking it reloads the list for that period.
        val tabs = adapter.headerLayout!!.findViewById<ViewGroup>(R.id.segmentTab).getChildAt(0) as ViewGroup
        tabs.getChildAt(1).performClick()
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        assertEquals("GoPay 20,000", adapter.data.single().item_name)
        // The order made 60 days back is still reported with status PROCESSING.
        assertEquals("PROCESSING", adapter.data.single().status)
    }
}
