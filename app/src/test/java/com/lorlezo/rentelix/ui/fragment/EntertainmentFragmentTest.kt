/*
 * Opens the home screen on its first primary and secondary tab and checks that the
 * EntertainmentFragment list holds three rows. It then taps the R.id.tv_vote view of each row in
 * turn and records which activity each tap started, in row order. Finally it checks the third
 * row's title against the refer_friends string.
 */
package com.lorlezo.rentelix.ui.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.ui.activity.CheckInActivity
import com.lorlezo.shared.ui.activity.LuckyDrawActivity
import com.lorlezo.shared.ui.activity.MyFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The events tab's first page: the entertainment banners and the screens they open. */
@RunWith(RobolectricTestRunner::class)
class EntertainmentFragmentTest {

    @Before
    fun signedIn() {
        Config.locale = ""
        StandIn.signIn()
    }

    @Test
    fun eventsTabShowsThreeBannersEachOpeningItsScreen() {
        val home = StandIn.openHome(primary = 0, secondary = 0)
        val list = StandIn.fragment<EntertainmentFragment>(home).view as RecyclerView
        assertEquals(3, list.adapter!!.itemCount)

        // Each tap is read back at once with nextStarted, so the list pairs rows 0, 1 and 2 with
        // what each one started. A row that starts nothing gives null and fails the comparison.
        val opened = (0..2).map { position ->
            StandIn.clickRow(list, position, R.id.tv_vote)
            StandIn.nextStarted()?.component?.className
        }
        assertEquals(listOf(LuckyDrawActivity::class.java.name, CheckInActivity::class.java.name, MyFriendsActivity::class.java.name), opened)
        assertEquals(home.getString(R.string.refer_friends),
            list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
