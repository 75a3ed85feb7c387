/*
 * Checks the exchange tab's item list: the default order, opening an item, and the two sort
 * choices. Each test signs in, opens home on the exchange tab and waits for the adapter to hold
 * data. It then either clicks a row and reads the intent of the activity that was started, or
 * opens the sort popup, picks an option and waits for the list to reload in the new order.
 */
package com.lorlezo.shared.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.ExchangeActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.adapter.ExchangeAdapter
import com.lorlezo.shared.ui.dialog.PickPopup
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The exchange tab: the items, sorted by popularity or by points. */
@RunWith(RobolectricTestRunner::class)
class ExchangeFragmentTest {

    @Before
    fun signedIn() {
        // Config.locale is global state, so it is reset before signing in so that each test starts
        // from the same locale setting whatever an earlier test did.
        Config.locale = ""
        StandIn.signIn()
    }

    /**
     * Returns the fragment with its adapter only once the adapter holds data, so callers can
     * assert on the order and index rows straight away.
     */
    private fun exchangeTab(): Pair<ExchangeFragment, ExchangeAdapter> {
        val page = StandIn.fragment<ExchangeFragment>(StandIn.openHome(primary = 4))
        val adapter = page.bind.recyclerView.adapter as ExchangeAdapter
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        return page to adapter
    }

    @Test
    fun itemsComeByPopularityAndOneOpensItsPage() {
        val (page, adapter) = exchangeTab()
        assertEquals(listOf("i4", "i1", "i2", "i3"), adapter.data.map { it.id })

        // Row positions include header views, so headerLayoutCount + 1 is the second data row,
        // which by the order just asserted is i1.
        StandIn.clickRow(page.bind.recyclerView, adapter.headerLayoutCount + 1)
        val item = StandIn.nextStarted()!!
        assertEquals(ExchangeActivity::class.java.name, item.component?.className)
        assertEquals("i1", item.getStringExtra("content_identifier"))
    }

    @Test
    fun sortingByPointsReordersTheItems() {
        val (page, adapter) = exchangeTab()
        val sort = adapter.headerLayout!!.findViewById<TextView>(R.id.tv_sort)
        // Clicking the sort label opens the PickPopup, and the row at position in the popup's list
        // is then clicked; the label is looked up once and reused for both picks.
        fun pick(position: Int) {
            sort.performClick()
            StandIn.clickRow(StandIn.popup<PickPopup>(page.requireActivity())!!.findViewById<RecyclerView>(R.id.recyclerView), position)
        }

        pick(0)
        // The reorder comes from an asynchronous reload, so the test waits for the exact order;
        // asserting at once could still see the popularity order.
        StandIn.idleUntil { adapter.data.map { it.id } == listOf("i4", "i3", "i1", "i2") }
        assertEquals(listOf("i4", "i3", "i1", "i2"), adapter.data.map { it.id })
        // The sort label takes the chosen option's text.
        assertEquals(page.getString(R.string.point_exchange_sort_lowest_price), sort.text.toString())
        pick(1)
        // Waiting only for i2 to come first is enough to know the reload has landed; the full
        // order is checked on the next line.
        StandIn.idleUntil { adapter.data.first().id == "i2" }
        assertEquals(listOf("i2", "i1", "i3", "i4"), adapter.data.map { it.id })
    }
}
