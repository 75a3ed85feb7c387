/*
 * Tests reporting a comment from a quick poll's page. Setup creates a poll and a comment by
 * writer, then stores me's token so VoteResultActivity opens as me. The report helper taps the
 * comment's menu, reads the private popupWindow by reflection, presses Report and builds
 * ReportCommentActivity from the intent started for result. After a reason is chosen and sent, the
 * tests feed that screen's result back to the page with receiveResult and check what the adapter
 * keeps.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.StandIn.by
import com.lorlezo.rentelix.StandIn.newUser
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.util.Preference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reporting another user's comment with a reason, from the comment's menu on a quick poll's page. */
@RunWith(RobolectricTestRunner::class)
class ReportCommentActivityTest {

    private lateinit var me: String
    private lateinit var poll: String
    private lateinit var writer: String

    /**
     * Runs before each test: me, the poll and writer's comment are fresh each time, so every test
     * sees one root comment that is not me's.
     */
    @Before
    fun aPollWithAComment() {
        Config.locale = ""
        me = newUser()
        poll = StandIn.livePoll("Reports")
        writer = newUser()
        by(writer) { postComment(poll, mapOf("content" to "Buy cheap watches here")) }
        // Stored after the comment is posted, so the page opens as me, not as writer.
        Preference.put("x-authorization", me)
    }

    private fun openPoll(): VoteResultActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/quickpoll/result?quickpollid=$poll&status=vote")
        val activity = Robolectric.buildActivity(VoteResultActivity::class.java, StandIn.nextStarted()).setup().get()
        // Waits until the first load has filled the adapter.
        StandIn.idleUntil { activity.mAdapter.data.isNotEmpty() }
        return activity
    }

    /** Opens the report screen from the menu of the comment at [row], as the page starts it. */
    private fun report(page: VoteResultActivity, row: Int, menuId: Int): Pair<Intent, ReportCommentActivity> {
        // Clicks the view menuId inside the row, which opens the popup menu read just below.
        StandIn.clickRow(page.mAdapter.recyclerView, row, menuId)
        val popup = VoteResultActivity::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(page) as PopupWindow
        val button = popup.contentView.findViewById<TextView>(R.id.pop_window_btn2)
        // For another user's comment, the popup's second button reads Report.
        assertEquals(page.getString(R.string.report), button.text.toString())
        button.performClick()
        // The page starts the report screen for a result with request code 100; receiveResult
        // later needs this same request.
        val request = shadowOf(page).nextStartedActivityForResult
        assertEquals(100, request.requestCode)
        // The screen is built from the page's own intent, so the extras it reads are the ones the
        // page sent.
        return request.intent to Robolectric.buildActivity(ReportCommentActivity::class.java, request.intent).setup().get()
    }

    private fun choose(screen: ReportCommentActivity, reason: Int) {
        val reasons = screen.findViewById<ListView>(R.id.listView)
        // performItemClick needs a row view, so one is built from the adapter for that position.
        reasons.performItemClick(reasons.adapter.getView(reason, null, reasons), reason, reason.toLong())
    }

    private fun submit(screen: ReportCommentActivity) {
        // iv_menu is the screen's send action. When the report is refused, the wait ends without
        // the screen finishing, which the tests then assert.
        screen.findViewById<View>(R.id.iv_menu).performClick()
        StandIn.idleUntil { screen.isFinishing }
    }

    @Test
    fun aReportedCommentLeavesThePageAndTheList() {
        val page = openPoll()
        // On a root row the menu is opened by comment_set_top_button; reply rows use R.id.more.
        val (request, screen) = report(page, 0, R.id.comment_set_top_button)
        assertEquals(poll, request.getStringExtra("qid"))
        assertTrue(screen.findViewById<android.widget.ImageView>(R.id.iv_menu).drawable != null)
        choose(screen, 0)
        submit(screen)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // Passing the screen's result back to the page removes the reported comment from the list.
        // The server also no longer returns it to the reporting user.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        assertTrue(page.mAdapter.data.isEmpty())
        assertTrue(by(me) { getQuickpollComment(poll, mapOf("page" to "1", "page_size" to "10")) }.data!!.isEmpty())
    }

    @Test
    fun anOtherReasonNeedsFiveCharactersAndNoReasonSendsNothing() {
        val (_, screen) = report(openPoll(), 0, R.id.comment_set_top_button)
        // With no reason chosen, sending does nothing and the screen stays.
        submit(screen)
        assertFalse(screen.isFinishing)

        // Reason 5 needs written text. "bad" has 3 characters, under the 5 needed, so the send is
        // refused and countText shows.
        choose(screen, 5)
        screen.findViewById<TextView>(R.id.commentInput).text = "bad"
        screen.findViewById<View>(R.id.iv_menu).performClick()
        StandIn.idleFor(500)
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.countText).visibility)

        screen.findViewById<TextView>(R.id.commentInput).text = "Advertising, not an opinion"
        // Once the text reaches 5 characters, countText hides.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.countText).visibility)
        submit(screen)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aReportedReplyLeavesItsThreadInPlace() {
        // The thread root is me's own, so only the reply is open to a report.
        val root = by(me) { postComment(poll, mapOf("content" to "My question for all")) }.data!!
        by(writer) { postComment(poll, mapOf("content" to "Spam reply here", "parent_id" to root.id)) }
        val page = openPoll()
        val thread = page.mAdapter.data.filterIsInstance<RootNode>().single { it.comment.id == root.id }
        // Replies start folded, so the footer's show-more is clicked to load the one reply.
        StandIn.clickRow(page.mAdapter.recyclerView, page.mAdapter.getItemPosition(thread.footerNode), R.id.tv_showmore)
        StandIn.idleUntil { page.mAdapter.data.any { it is ChildNode } }
        val reply = page.mAdapter.data.single { it is ChildNode }

        val (request, screen) = report(page, page.mAdapter.getItemPosition(reply), R.id.more)
        choose(screen, 1)
        submit(screen)
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        // Only the reply leaves the list; its root and the footer stay.
        assertFalse(page.mAdapter.data.any { it is ChildNode })
        assertTrue(page.mAdapter.data.contains(thread) && page.mAdapter.data.any { it is RootFooterNode })
    }
}
