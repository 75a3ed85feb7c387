/*
 * Opens winner announcements either from the events tab's third list page or directly by id. Each
 * time it waits until the title is filled, then taps R.id.tv_next and reads the title of the
 * CheckAnnouncementDialog that appears. A signed-in user gets the winner title for "a1" and a new
 * sign-up gets the non-winner title. "a2" is missing from the list and shows a disabled button
 * that opens no dialog.
 */
package com.lorlezo.shared.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.dialog.CheckAnnouncementDialog
import com.lorlezo.shared.ui.fragment.AnnouncementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Winner announcements: the list in the events tab, one announcement, and whether I won. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementActivityTest {

    @Before
    fun freshProcess() {
        Config.locale = ""
    }

    private fun open(intent: Intent): AnnouncementActivity {
        val activity = Robolectric.buildActivity(AnnouncementActivity::class.java, intent).setup().get()
        // The title fills only after loading, so waiting on it keeps later lookups from seeing an
        // empty screen.
        StandIn.idleUntil { activity.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        return activity
    }

    /**
     * The same extra that a tap in the list puts on the intent.
     */
    private fun open(id: String) = open(Intent(ApplicationProvider.getApplicationContext(), AnnouncementActivity::class.java)
        .putExtra("content_identifier", id))

    private fun checkResult(activity: AnnouncementActivity): String {
        activity.findViewById<View>(R.id.tv_next).performClick()
        // Returns the dialog's title; the !! fails the test if no dialog opened.
        return StandIn.popup<CheckAnnouncementDialog>(activity)!!.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun announcementFromTheListTellsAWinnerSo() {
        StandIn.signIn()
        val page = StandIn.fragment<AnnouncementFragment>(StandIn.openHome(primary = 0, secondary = 2))
        StandIn.idleUntil { page.datas.isNotEmpty() }
        // a2 is absent from the list, yet the second test still opens it by id.
        assertFalse(page.datas.any { it.id == "a2" })
        StandIn.clickRow(page.bind.recyclerView, page.datas.indexOfFirst { it.id == "a1" })
        val started = StandIn.nextStarted()!!
        assertEquals("a1", started.getStringExtra("content_identifier"))

        val activity = open(started)
        assertEquals("Spring photo contest", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // flowLayout is hidden for this announcement.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.flowLayout).visibility)
        assertEquals(activity.getString(R.string.winner_yes_title), checkResult(activity))
    }

    @Test
    fun othersAreToldTheyDidNotWinAndAnUnpublishedListCannotBeChecked() {
        StandIn.signUpNew()
        val published = open("a1")
        assertEquals(published.getString(R.string.winner_no_title), checkResult(published))

        val pending = open("a2")
        val next = pending.findViewById<TextView>(R.id.tv_next)
        assertFalse(next.isEnabled)
        assertEquals(pending.getString(R.string.event_winner_not_ready), next.text.toString())
        // No dialog: the disabled button opened nothing.
        assertNull(StandIn.popup<CheckAnnouncementDialog>(pending))
    }
}
