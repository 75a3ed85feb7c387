/*
 * Checks the lucky-draw screen against the StandIn server. Every test starts with a newly
 * signed-up account, and StandIn.earnTicket gives it a ticket where one is needed. The screen is
 * opened directly or through the /entertainment/draw-ticket route, and it counts as loaded once
 * its grid has an adapter. The prize pool is read from that grid, one adapter item per character,
 * and compared with the getLuckyDraw data fetched through mainService. Prompts are read from the
 * PromptPopup title.
 */
package com.lorlezo.shared.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.dialog.PromptPopup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Lucky draw: the prize pool, my tickets, the prize table, and drawing a ticket. */
@RunWith(RobolectricTestRunner::class)
class LuckyDrawActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun freshAccount() {
        // Config is process-wide, so it is reset, and then a fresh account is signed up for every
        // test.
        Config.locale = ""
        StandIn.signUpNew()
    }

    private fun open(intent: Intent = Intent(context, LuckyDrawActivity::class.java)): LuckyDrawActivity {
        val activity = Robolectric.buildActivity(LuckyDrawActivity::class.java, intent).setup().get()
        // Waits until the grid has an adapter; before that, pool() would find nothing to read.
        StandIn.idleUntil { activity.findViewById<GridView>(R.id.gridView).adapter != null }
        return activity
    }

    private fun LuckyDrawActivity.tickets() = findViewById<TextView>(R.id.tv_ticket_number).text.toString()

    private fun LuckyDrawActivity.pool(): String {
        val grid = findViewById<GridView>(R.id.gridView)
        // Joins the grid's items into one string, so a pool of 1234 is expected as 00001234, the
        // same form String.format("%08d") gives below.
        return (0 until grid.adapter.count).joinToString("") { grid.adapter.getItem(it).toString() }
    }

    private fun LuckyDrawActivity.prompt(): String {
        StandIn.idleUntil { StandIn.popup<PromptPopup>(this) != null }
        return StandIn.popup<PromptPopup>(this)!!.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun drawingMyTicketWinsPointsFromThePool() {
        StandIn.earnTicket()
        RouteNavigator.startUri(context, "/entertainment/draw-ticket")
        val activity = open(StandIn.nextStarted()!!)
        val before = runBlocking { StandIn.mainService().getLuckyDraw().data!! }
        // The one earned ticket shows as 1.
        assertEquals("1", activity.tickets())
        assertEquals(String.format("%08d", before.prize_pool_amount), activity.pool())
        assertEquals(before.prize_detail!!.size, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Drawing brings up the congratulations prompt; the server's data is then fetched again to
        // compare the pool before and after.
        activity.findViewById<View>(R.id.tv_draw).performClick()
        assertEquals(activity.getString(R.string.label_congrats), activity.prompt())
        val after = runBlocking { StandIn.mainService().getLuckyDraw().data!! }
        assertEquals("0", activity.tickets())
        // With its only ticket used, the screen shows 0 and disables the draw button.
        assertFalse(activity.findViewById<View>(R.id.tv_draw).isEnabled)
        assertEquals(String.format("%08d", after.prize_pool_amount), activity.pool())
        // The pool after the draw must be smaller than before it.
        assertTrue(after.prize_pool_amount < before.prize_pool_amount)
    }

    @Test
    fun noTicketKeepsDrawOffAndATicketSpentElsewhereGetsThePoolPrompt() {
        assertFalse(open().findViewById<View>(R.id.tv_draw).isEnabled)

        StandIn.earnTicket()
        val activity = open()
        assertTrue(activity.findViewById<View>(R.id.tv_draw).isEnabled)
        // Spends the ticket through the API behind the screen's back, so the screen still offers a
        // draw; its click then gets the lucky_draw_prize_pool_insufficient prompt.
        runBlocking { StandIn.mainService().drawTicket() }
        activity.findViewById<View>(R.id.tv_draw).performClick()
        assertEquals(activity.getString(R.string.lucky_draw_prize_pool_insufficient_modal_title), activity.prompt())
    }

    @Test
    fun howToGetTicketsLeadsToCheckInAndSurveys() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_check_in).performClick()
        // The check-in link opens CheckInActivity.
        assertEquals(CheckInActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
        activity.findViewById<View>(R.id.tv_survey).performClick()
        val home = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // The survey link returns to MainActivity with primary_fragment 2; the default of -1 makes
        // a missing extra fail the check.
        assertEquals(2, home.getIntExtra("primary_fragment", -1))
    }
}
