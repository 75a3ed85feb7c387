/*
 * Drives the notification inbox in Robolectric for an account StandIn signs up, and checks each
 * action both on screen and on the server. openInbox builds the activity and waits for the adapter
 * to hold more than its header. row lays the RecyclerView out so view holders exist, and title,
 * unreadDots and tap read or click rows through it. onServer fetches the server's notification
 * list, so each test compares what the inbox shows with what the server holds. Config.locale is
 * emptied before every test.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.HomeNotification
import com.yanzhenjie.recyclerview.SwipeMenuView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification inbox: open an item by its link, delete one by swiping, clear all, mark all read. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    @Before
    fun freshProcess() {
        // Every test starts with an empty Config.locale, whatever an earlier test in the same
        // process left in it.
        Config.locale = ""
    }

    /**
     * Blocks the test thread on getHomeNotification(1, 20); data!! turns a response without data
     * into an immediate failure instead of an empty list.
     */
    private fun onServer(): List<HomeNotification> = runBlocking { StandIn.mainService().getHomeNotification(1, 20).data!! }

    private fun openInbox(): NotificationActivity {
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // Position 0 is the header, so more than one item means at least one notification has been
        // bound and callers can index notifications from 1.
        StandIn.idleUntil { inbox.list().adapter!!.itemCount > 1 }
        return inbox
    }

    private fun NotificationActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)!!

    /** The laid-out row at adapter [position] (the header is row 0). */
    private fun NotificationActivity.row(position: Int): View {
        val list = list()
        // Measuring and laying out at an exact 1080×1920 makes RecyclerView bind view holders;
        // without this pass findViewHolderForAdapterPosition returns null and the !! fails, as it
        // also does for a row that falls outside that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun NotificationActivity.title(position: Int) = row(position).findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * Counts notification rows from position 1 (skipping the header) whose dot has any text; an
     * empty dot counts as read. Each call lays the list out again for every row.
     */
    private fun NotificationActivity.unreadDots() =
        (1 until list().adapter!!.itemCount).count { row(it).findViewById<TextView>(R.id.dot).text.isNotEmpty() }

    /** Taps a row's content (the swipe layout wraps it). */
    private fun NotificationActivity.tap(position: Int) {
        (row(position).findViewById<ViewGroup>(R.id.swipe_content)).getChildAt(0).performClick()
        // Lets work posted by the click run before the caller looks for the activity it started.
        StandIn.idleFor(10)
    }

    @Test
    fun openItemFromHomeBellByItsLink() {
        // A new account holds two notifications, so with the header the adapter reaches 3 and
        // "Welcome" sits at position 2.
        StandIn.signUpNew()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.notification).performClick()
        val opened = StandIn.nextStarted()!!
        assertEquals(NotificationActivity::class.java.name, opened.component?.className)
        // The inbox is built from the intent the bell started, so any extras the home screen put
        // on it are delivered.
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, opened).setup().get()
        StandIn.idleUntil { inbox.list().adapter!!.itemCount == 3 }
        assertEquals("Welcome", inbox.title(2))

        inbox.tap(2)
        val message = StandIn.nextStarted()!!
        assertEquals(MyMessageContentActivity::class.java.name, message.component?.className)
        val welcome = onServer().single { it.title == "Welcome" }
        // The message screen must receive the content_identifier the server holds for this
        // notification, not a value taken from its row position.
        assertEquals(welcome.content_identifier, message.getStringExtra("content_identifier"))
        StandIn.idleUntil { onServer().single { it.title == "Welcome" }.is_read }
        assertTrue(onServer().single { it.title == "Welcome" }.is_read)
        // After the server marks "Welcome" read, one of the two dots remains: the other
        // notification's.
        assertEquals(1, inbox.unreadDots())
    }

    @Test
    fun pointHistoryLinkOpensHomeOnItsTab() {
        StandIn.signUpNew()
        StandIn.earnPoints()
        val inbox = openInbox()
        // The position is searched for rather than fixed, because the order of the notification
        // earnPoints adds among the others is not assumed.
        val position = (1 until inbox.list().adapter!!.itemCount).first { inbox.title(it).startsWith("Thank you for answering") }

        inbox.tap(position)
        val home = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // A default of -1 makes a missing extra fail instead of passing as a tab index.
        assertEquals(3, home.getIntExtra("primary_fragment", -1))
        assertEquals(0, home.getIntExtra("secondary_fragment", -1))
    }

    @Test
    fun swipeDeletesOne() {
        StandIn.signUpNew()
        val inbox = openInbox()
        val row = inbox.row(2)
        // Depth-first search for the first SwipeMenuView that has children; clicking its first
        // child acts on the row's menu without performing a swipe gesture.
        fun menu(v: View): SwipeMenuView? = if (v is SwipeMenuView && v.childCount > 0) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { menu(g.getChildAt(it)) } }

        menu(row)!!.getChildAt(0).performClick()
        // Deleting "Welcome" at position 2 leaves the header plus one item, and "Your first
        // survey" moves up to position 1.
        StandIn.idleUntil { inbox.list().adapter!!.itemCount == 2 }
        assertEquals(listOf("Your first survey"), onServer().map { it.title })
        assertEquals("Your first survey", inbox.title(1))
    }

    @Test
    fun clearAllEmptiesTheInbox() {
        StandIn.signUpNew()
        val inbox = openInbox()
        // Keeps the view that contains the clear-all button so its visibility can still be checked
        // after the list changes.
        val header = inbox.row(0).findViewById<View>(R.id.tv_clear_all).parent as View

        header.findViewById<View>(R.id.tv_clear_all).performClick()
        StandIn.idleUntil { onServer().isEmpty() && header.visibility == View.GONE }
        assertEquals(emptyList<HomeNotification>(), onServer())
        assertEquals(View.GONE, header.visibility)
        // With no notifications left, row 0 shows the no-content text; row(0) lays the list out
        // again, so the rebound header is read.
        assertEquals(inbox.getString(R.string.home_notifications_no_notice_2),
            inbox.row(0).findViewById<TextView>(R.id.tv_no_content).text.toString())
    }

    @Test
    fun markAllRead() {
        StandIn.signUpNew()
        val inbox = openInbox()
        // Both notifications of a new account start unread.
        assertEquals(2, inbox.unreadDots())

        // Read-all sits in the header row at position 0.
        inbox.row(0).findViewById<View>(R.id.tv_read_all).performClick()
        StandIn.idleUntil { inbox.unreadDots() == 0 }
        assertEquals(0, inbox.unreadDots())
        assertTrue(onServer().all { it.is_read })
    }
}
