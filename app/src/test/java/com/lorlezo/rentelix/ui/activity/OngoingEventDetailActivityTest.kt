/*
 * Tests the ongoing-event page, reached from the events tab or opened directly with an ACTION_VIEW
 * intent that carries an eventid query. @Before signs up a fresh male member with a fixed
 * birthday, so an event aimed at other ages or genders does not target him. Both open overloads
 * build the activity and wait for its title, which marks the event as loaded. The tests check the
 * qualification labels, that taking part starts a WebActivity survey or shows the not-target
 * popup, and the share grid's copy and LINE entries.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.shared.ui.dialog.CheckAnnouncementDialog
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.shared.ui.fragment.OngoingEventsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ongoing events: the list in the events tab, an event's page, taking part and sharing it. */
@RunWith(RobolectricTestRunner::class)
class OngoingEventDetailActivityTest {

    @Before
    fun freshAccount() {
        Config.locale = ""
        // Gender and birthday decide whether this member is targeted. e2 asks for women aged
        // 20-40, so he is not.
        StandIn.signUpNew(gender = "MALE", birthday = "1990-01-01")
    }

    private fun open(intent: Intent): OngoingEventDetailActivity {
        val activity = Robolectric.buildActivity(OngoingEventDetailActivity::class.java, intent).setup().get()
        StandIn.idleUntil { activity.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        return activity
    }

    /**
     * The intent carries a path-only URI with the event id as its eventid query parameter.
     */
    private fun open(eventId: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse("/ongoingevent?eventid=$eventId"),
        ApplicationProvider.getApplicationContext(), OngoingEventDetailActivity::class.java))

    @Test
    fun eventFromTheListOpensAndTakingPartOpensItsSurvey() {
        // Home tab 0 with secondary tab 1 holds the ongoing events fragment.
        val page = StandIn.fragment<OngoingEventsFragment>(StandIn.openHome(primary = 0, secondary = 1))
        StandIn.idleUntil { page.datas.isNotEmpty() }
        // The row is found by event id rather than by position, so the test does not depend on
        // list order.
        StandIn.clickRow(page.bind.recyclerView, page.datas.indexOfFirst { it.id == "e1" }, R.id.tv_participate)
        val detail = StandIn.nextStarted()!!
        assertEquals(OngoingEventDetailActivity::class.java.name, detail.component?.className)

        val activity = open(detail)
        assertEquals("Summer survey week", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // For e1 no age line is shown.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_age).visibility)
        activity.findViewById<View>(R.id.tv_next).performClick()
        val survey = StandIn.nextStarted()!!
        assertEquals(WebActivity::class.java.name, survey.component?.className)
        // The survey's address travels as the key_url extra.
        assertEquals("https://example.invalid/event/e1", survey.getStringExtra("key_url"))
    }

    @Test
    fun eventForOthersShowsItsQualificationAndTheNotTargetPopup() {
        val activity = open("e2")
        assertEquals("20-40" + activity.getString(R.string.label_years_old), activity.findViewById<TextView>(R.id.tv_age).text.toString())
        assertEquals(activity.getString(R.string.label_gender_female), activity.findViewById<TextView>(R.id.tv_gender).text.toString())

        activity.findViewById<View>(R.id.tv_next).performClick()
        StandIn.idleUntil { StandIn.popup<CheckAnnouncementDialog>(activity) != null }
        val popup = StandIn.popup<CheckAnnouncementDialog>(activity)!!
        assertEquals(activity.getString(R.string.event_not_target), popup.findViewById<TextView>(R.id.tv_title).text.toString())
        // Not being targeted shows the popup only and starts no screen.
        assertNull(StandIn.nextStarted())
    }

    @Test
    fun qualificationLabelsFollowTheAgeRangeAndGender() {
        val activity = open("e1")
        val years = activity.getString(R.string.label_years_old)
        // Ages 14 to 99 with a null gender give no labels at all.
        assertTrue(activity.getQualification(14, 99, null).isEmpty())
        // Equal bounds give a single age: 25 gives "25" plus the years label. OTHER adds no gender
        // label.
        assertEquals(listOf("25$years"), activity.getQualification(25, 25, "OTHER"))
        assertEquals(listOf(activity.getString(R.string.label_years_old_over, "50"), activity.getString(R.string.label_gender_male)),
            activity.getQualification(50, 60, "MALE"))
        // A null lower bound gives no age label here, only the female label.
        assertEquals(listOf(activity.getString(R.string.label_gender_female)), activity.getQualification(null, 40, "FEMALE"))
    }

    @Test
    fun shareMenuCopiesTheLinkOrSendsItToLine() {
        val activity = open("e1")
        activity.findViewById<View>(R.id.iv_menu).performClick()
        val grid = StandIn.popup<SharePopup>(activity)!!.findViewById<GridView>(R.id.gridView)
        // The grid's item click is fired with a freshly made view for that position, as a tap
        // would.
        fun tap(position: Int) = grid.performItemClick(grid.adapter.getView(position, null, grid), position, position.toLong())

        // Item 2 copies the event's share link to the clipboard.
        tap(2)
        val link = "https://www.rentelix.com/events/event-detail/e1"
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Item 0 starts an ACTION_VIEW intent to LINE's share address, whose text parameter ends
        // with the same link.
        tap(0)
        val line = StandIn.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, line.action)
        assertTrue(line.data.toString().startsWith("https://line.me/R/share?text="))
        assertTrue(line.data!!.getQueryParameter("text")!!.endsWith(link))
    }
}
