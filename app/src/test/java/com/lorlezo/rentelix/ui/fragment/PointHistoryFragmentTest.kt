/*
 * Checks the PointHistoryFragment list after points are earned through StandIn. One test checks
 * that entries sit under a month header, one that the shared factory gives the same page, and one
 * that the period tabs and the type filter popup narrow what the adapter holds.
 * PointHistoryAdapter.data mixes header rows and point entries in one list, so counts go through
 * entries(), which drops the headers. Loading is asynchronous, so each check waits with idleUntil
 * before it asserts.
 */
package com.lorlezo.rentelix.ui.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.adapter.PointHistoryAdapter
import com.lorlezo.shared.ui.dialog.PickPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Point history in the records tab, by period and by type. */
@RunWith(RobolectricTestRunner::class)
class PointHistoryFragmentTest {

    @Before
    fun freshAccount() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    private fun history(): Pair<PointHistoryFragment, PointHistoryAdapter> {
        val page = StandIn.fragment<PointHistoryFragment>(StandIn.openHome(primary = 3, secondary = 0))
        return page to page.bind.recyclerView.adapter as PointHistoryAdapter
    }

    /**
     * Header rows carry the month title and are not point entries, so every count here leaves them
     * out.
     */
    private fun PointHistoryAdapter.entries() = data.filter { !it.isHeader }

    @Test
    fun recordsTabShowsMyPointsUnderTheirMonth() {
        StandIn.earnPoints()
        val (_, adapter) = history()
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        assertTrue(adapter.data[0].isHeader)
        // The header title is the current month in yyyy.MM form, formatted with a fixed Locale.US.
        assertEquals(SimpleDateFormat("yyyy.MM", Locale.US).format(Date()), adapter.data[0].title)
        assertEquals(5, adapter.entries().size)
        assertEquals(280, adapter.entries().first().balance)
        assertTrue(adapter.entries().all { it.occupied_type == "SURVEY" })
    }

    @Test
    fun theSharedFactoryGivesThePagePreparedForThisApp() {
        StandIn.earnPoints()
        val home = StandIn.openHome(primary = 0)
        // Fully qualified: this is the shared module's PointHistoryFragment, not the same-named
        // class from this package used by history().
        val page = com.lorlezo.shared.ui.fragment.PointHistoryFragment.newInstance()
        // commitNow attaches the page synchronously, so its bind and adapter exist on the next
        // line.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val adapter = page.bind.recyclerView.adapter as PointHistoryAdapter
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        assertEquals(5, adapter.entries().size)
    }

    @Test
    fun periodTabsAndTypeFilterNarrowTheHistory() {
        // The server clock is moved back 60 days only around the earning and is restored in
        // finally. The points are dated two months back, and a failure cannot leave later tests on
        // the shifted clock.
        StandIn.server.advanceClock(Duration.ofDays(-60))
        try {
            StandIn.earnPoints(withInvitedFriend = true)
        } finally {
            StandIn.server.advanceClock(Duration.ofDays(60))
        }
        val (page, adapter) = history()
        // The default period shows nothing for points that old. The wait is on the empty layout's
        // first child becoming visible, because data is also empty before loading ends.
        StandIn.idleUntil { adapter.emptyLayout?.getChildAt(0)?.visibility == View.VISIBLE }
        assertTrue(adapter.data.isEmpty())

        val header = adapter.headerLayout!!
        val tabs = header.findViewById<ViewGroup>(R.id.segmentTab).getChildAt(0) as ViewGroup
        // The second period tab reaches back far enough for all six entries: the five survey
        // entries and the one referral from the invited friend.
        tabs.getChildAt(1).performClick()
        StandIn.idleUntil { adapter.entries().size == 6 }
        assertEquals(6, adapter.entries().size)

        // Opens the filter popup from the header and taps the row at position in its list. With
        // this data, row 2 leaves only SURVEY entries and row 4 only the REFERRAL one.
        fun filter(position: Int) {
            header.findViewById<View>(R.id.iv_filter).performClick()
            val popup = StandIn.popup<PickPopup>(page.requireActivity())!!
            StandIn.clickRow(popup.findViewById<RecyclerView>(R.id.recyclerView), position)
        }
        filter(2)
        StandIn.idleUntil { adapter.entries().size == 5 }
        assertTrue(adapter.entries().all { it.occupied_type == "SURVEY" })
        filter(4)
        StandIn.idleUntil { adapter.entries().size == 1 }
        assertEquals("REFERRAL", adapter.entries().single().occupied_type)
    }
}
