/*
 * Tests a quick poll's comment section on VoteResultActivity against StandIn's server. Comments,
 * replies, likes and reports are created through by(token) calls as other users. Each test then
 * opens the page as the user in me and reads the adapter's node list (RootNode, ChildNode,
 * RootFooterNode) or clicks views in laid-out rows. After driving the UI, several tests check the
 * server's copy again through getQuickpollComment. Helpers must run in order: open first, then
 * voteFirstChoice where writing needs a vote, then send or click.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.StandIn.by
import com.lorlezo.rentelix.StandIn.newUser
import com.lorlezo.rentelix.data.Comment
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.adapter.QuickpollResultAdapter
import com.lorlezo.shared.ui.fragment.VoteFragment
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A quick poll's comments: reading them (latest or popular, paged, replies), writing, liking, deleting, the ban check. */
@RunWith(RobolectricTestRunner::class)
class QuickpollCommentsTest {

    /**
     * Token of the user each test acts as; it is both stored as x-authorization for the page and
     * passed to by().
     */
    private lateinit var me: String

    @Before
    fun freshUser() {
        Config.locale = ""
        me = newUser()
    }

    /**
     * listOfNotNull drops the parent pair when parent is null, so a root comment sends only
     * "content". The !! throws if the server returns no comment.
     */
    private fun comment(token: String, qid: String, content: String, parent: String? = null): Comment =
        by(token) { postComment(qid, listOfNotNull("content" to content, parent?.let { "parent_id" to it }).toMap()) }.data!!

    /** Opens the poll's page as [me], as the quick poll lists open it. */
    private fun open(qid: String): VoteResultActivity {
        // The page reads its token from Preference, so this decides who "my" comments and likes
        // belong to.
        Preference.put("x-authorization", me)
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/quickpoll/result?quickpollid=$qid&status=vote")
        val activity = Robolectric.buildActivity(VoteResultActivity::class.java, StandIn.nextStarted()).setup().get()
        val choices = StandIn.fragment<VoteFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the poll header and at least one choice row; by then the first load has run.
        // The fixed idle after it lets any work still queued in the 300 ms window settle before
        // asserting.
        StandIn.idleUntil { activity.findViewById<View>(R.id.header_layout).visibility == View.VISIBLE && (choices.adapter?.itemCount ?: 0) > 0 }
        StandIn.idleFor(300)
        return activity
    }

    /**
     * Contents of the top-level comments in adapter order; replies and footers are filtered out.
     */
    private fun roots(activity: VoteResultActivity) = activity.mAdapter.data.filterIsInstance<RootNode>().map { it.comment.content }

    private fun list(activity: VoteResultActivity) = activity.mAdapter.recyclerView

    /**
     * Returns -1 when nothing matches, as indexOfFirst does.
     */
    private fun position(activity: VoteResultActivity, predicate: (Any) -> Boolean) = activity.mAdapter.data.indexOfFirst(predicate)

    /** The laid-out row at [position] of the comment list. */
    private fun row(activity: VoteResultActivity, position: Int): View {
        val list = list(activity)
        // The list is measured and laid out by hand at 1080 by 1920 so that RecyclerView binds a
        // holder for the row. Without this, findViewHolderForAdapterPosition returns null and the
        // !! throws.
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the view [id] of the comment row at [position]; the list lies in the page's scroll view, so it is laid out around that row. */
    private fun click(activity: VoteResultActivity, position: Int, id: Int) {
        row(activity, position).findViewById<View>(id).performClick()
        StandIn.idleFor(10)
    }

    /**
     * Votes for choice 0. The wait ends when the choices list switches to QuickpollResultAdapter,
     * which shows that the vote was accepted.
     */
    private fun voteFirstChoice(activity: VoteResultActivity) {
        val choices = StandIn.fragment<VoteFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.clickRow(choices, 0)
        activity.findViewById<View>(R.id.tv_vote).performClick()
        StandIn.idleUntil { choices.adapter is QuickpollResultAdapter }
        StandIn.idleFor(300)
    }

    private fun send(activity: VoteResultActivity, text: String) {
        // Sends through the comment popup's own input and send button, so its length checks run as
        // they do for a user.
        activity.commentSection.etComment!!.setText(text)
        activity.commentSection.findViewById<View>(R.id.dialog_comment_tv_send)!!.performClick()
        StandIn.idleFor(500)
    }

    private fun popupButton(activity: VoteResultActivity, row: Int): TextView {
        click(activity, row, R.id.comment_set_top_button)
        // Reads the private popupWindow field by reflection; renaming that field breaks this
        // helper and the report tests.
        val popup = VoteResultActivity::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(activity) as PopupWindow
        assertTrue(popup.isShowing)
        return popup.contentView.findViewById(R.id.pop_window_btn2)
    }

    @Test
    fun commentsComeLatestFirstPageByPageOrMostLikedFirst() {
        val poll = StandIn.livePoll("Comment paging")
        val writer = newUser()
        // ids[2] is "Comment 3", the only comment given a like, which makes it first in the
        // popular order.
        val ids = (1..12).map { comment(writer, poll, "Comment $it").id }
        by(newUser()) { likeComment(poll, ids[2]) }

        val activity = open(poll)
        // The first page holds the 10 newest comments, 12 down to 3, while the count shows all 12.
        assertEquals((12 downTo 3).map { "Comment $it" }, roots(activity))
        assertEquals("12", activity.findViewById<TextView>(R.id.tv_comment_count).text.toString())

        // The footer's first child loads the next page; once the last 2 arrive the footer is
        // removed.
        activity.mAdapter.footerLayout!!.getChildAt(0).performClick()
        StandIn.idleUntil { roots(activity).size == 12 }
        assertEquals(listOf("Comment 2", "Comment 1"), roots(activity).takeLast(2))
        assertFalse(activity.mAdapter.hasFooterLayout())

        activity.findViewById<View>(R.id.tv_popular).performClick()
        StandIn.idleUntil { roots(activity).first() == "Comment 3" }
        // The popular view restarts at one page of 10.
        assertEquals(10, roots(activity).size)
    }

    @Test
    fun repliesOpenTenAtATimeFromTheFooterFoldAwayAndOpenAgain() {
        val poll = StandIn.livePoll("Replies")
        val root = comment(newUser(), poll, "Which one is best?")
        val replier = newUser()
        repeat(12) { comment(replier, poll, "Reply ${it + 1}", root.id) }
        val activity = open(poll)
        // With replies folded, the thread's footer sits right after its root at index 1, and it
        // counts all 12 replies as remaining.
        val footer = activity.mAdapter.data[1] as RootFooterNode
        assertEquals(12, footer.remainCount)

        click(activity, 1, R.id.tv_showmore)
        StandIn.idleUntil { activity.mAdapter.data.count { it is ChildNode } == 10 }
        // Loading 10 replies leaves 12 - 10 = 2, which the footer label shows as its parameter.
        assertEquals(2, footer.remainCount)
        assertEquals(activity.getString(R.string.display_next_answer_with_param, "2"),
            row(activity, activity.mAdapter.getItemPosition(footer)).findViewById<TextView>(R.id.tv_showmore).text.toString())

        click(activity, activity.mAdapter.getItemPosition(footer), R.id.tv_showmore)
        StandIn.idleUntil { activity.mAdapter.data.count { it is ChildNode } == 12 }
        assertEquals((1..12).map { "Reply $it" }, activity.mAdapter.data.filterIsInstance<ChildNode>().map { it.comment.content })
        assertEquals(0, footer.remainCount)

        // lay_showmore folds the thread: the children leave the list and remainCount goes back to
        // the full 12.
        click(activity, activity.mAdapter.getItemPosition(footer), R.id.lay_showmore)
        assertEquals(listOf(root.id), activity.mAdapter.data.filterIsInstance<RootNode>().map { it.comment.id })
        assertEquals(0, activity.mAdapter.data.count { it is ChildNode })
        assertEquals(12, footer.remainCount)

        // Reopening shows all 12 again after only the click's short idle, and the footer follows
        // them as the last item.
        click(activity, 1, R.id.tv_showmore)
        assertEquals(12, activity.mAdapter.data.count { it is ChildNode })
        assertTrue(activity.mAdapter.data.last() === (activity.mAdapter.data.first() as RootNode).footerNode)
    }

    @Test
    fun aVoterWritesACommentOfFiveToThreeHundredCharactersAndReplies() {
        val poll = StandIn.livePoll("Write comments")
        val activity = open(poll)
        voteFirstChoice(activity)
        val input = activity.findViewById<TextView>(R.id.tv_comment)
        // After a vote, the input bar shows and its text view becomes clickable.
        assertTrue(activity.findViewById<View>(R.id.ll_input).visibility == View.VISIBLE && input.isClickable)

        input.performClick()
        assertTrue(activity.commentSection.isShowing)
        val error = activity.commentSection.findViewById<TextView>(R.id.popup_error_message)!!
        // "hey" has 3 characters, below the 5 minimum; 301 characters is one over the 300 maximum.
        // The server check after both shows that neither was sent.
        send(activity, "hey")
        assertEquals(activity.getString(R.string.min_5_letters), error.text.toString())
        send(activity, "x".repeat(301))
        assertEquals(activity.getString(R.string.comment_input_too_many), error.text.toString())
        assertTrue(by(me) { getQuickpollComment(poll, mapOf("page" to "1", "page_size" to "10")) }.data!!.isEmpty())

        send(activity, "Nice poll, thanks")
        assertTrue(StandIn.idleUntil { !activity.commentSection.isShowing && roots(activity).isNotEmpty() })
        assertEquals(listOf("Nice poll, thanks"), roots(activity))

        // On this row the view with this id opens the comment popup again to reply to the root.
        click(activity, 0, R.id.comment_del_root_button)
        assertTrue(activity.commentSection.isShowing)
        send(activity, "And a reply to it")
        StandIn.idleUntil { activity.mAdapter.data.getOrNull(1) is ChildNode }
        val rootId = (activity.mAdapter.data[0] as RootNode).comment.id
        assertEquals("And a reply to it", (activity.mAdapter.data[1] as ChildNode).comment.content)
        // The server keeps the reply under the root's id as parent_id.
        val replies = by(me) { getQuickpollComment(poll, mapOf("page" to "1", "page_size" to "10", "parent_id" to rootId)) }.data!!
        assertEquals(listOf("And a reply to it"), replies.map { it.content })
    }

    @Test
    fun aPollAlreadyAnsweredOpensWithTheCommentInput() {
        val poll = StandIn.livePoll("Answered before")
        // Answers the poll through the service before the page opens, so the page starts already
        // answered.
        runBlocking { StandIn.mainService().postQuickpollChoice(poll, mapOf("answers" to listOf("$poll-1"))) }
        val activity = open(poll)
        StandIn.idleUntil { activity.findViewById<TextView>(R.id.tv_comment).isClickable }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_input).visibility)
        // The vote buttons are hidden and the input bar shows instead.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_button).visibility)
        activity.findViewById<View>(R.id.tv_comment).performClick()
        assertTrue(activity.commentSection.isShowing)
    }

    @Test
    fun likeAndUnlikeOthersCommentsButNotOnesOwn() {
        val poll = StandIn.livePoll("Likes")
        comment(newUser(), poll, "Someone else's comment")
        comment(me, poll, "My own comment")
        val activity = open(poll)
        // single() throws unless exactly one comment matches each side.
        val others = activity.mAdapter.data.filterIsInstance<RootNode>().single { !it.comment.is_my_comment }
        val mine = activity.mAdapter.data.filterIsInstance<RootNode>().single { it.comment.is_my_comment }

        click(activity, activity.mAdapter.getItemPosition(others), R.id.like_button_comment)
        StandIn.idleUntil { others.comment.like_count == 1 }
        assertTrue(others.comment.is_my_like)
        click(activity, activity.mAdapter.getItemPosition(others), R.id.like_button_comment)
        StandIn.idleUntil { others.comment.like_count == 0 }
        // Tapping like on one's own comment changes nothing, either in the row or on the server.
        click(activity, activity.mAdapter.getItemPosition(mine), R.id.like_button_comment)
        StandIn.idleFor(500)
        assertEquals(0, mine.comment.like_count)

        val onServer = by(me) { getQuickpollComment(poll, mapOf("page" to "1", "page_size" to "10")) }.data!!
        // Both comments end with 0 likes on the server, so the like and unlike went through.
        assertEquals(listOf(0, 0), onServer.map { it.like_count })
    }

    @Test
    fun deletingOnesOwnCommentAsksFirst() {
        val poll = StandIn.livePoll("Delete")
        comment(me, poll, "I will take this back")
        val activity = open(poll)
        // For one's own comment, the menu's second button reads Delete.
        val button = popupButton(activity, 0)
        assertEquals(activity.getString(R.string.delete), button.text.toString())

        button.performClick()
        val confirm = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("", confirm.title.toString())
        // Matched by prefix, because the message may carry more text after the resource string.
        assertTrue(confirm.message.toString().startsWith(activity.getString(R.string.delete_comment_msg)))
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val node = activity.mAdapter.data[0] as RootNode
        // A confirmed delete keeps the node and marks it is_deleted, both here and on the server.
        StandIn.idleUntil { node.comment.is_deleted }
        assertTrue(by(me) { getQuickpollComment(poll, mapOf("page" to "1", "page_size" to "10")) }.data!!.single().is_deleted)
    }

    @Test
    fun aUserWhoseCommentsWereReportedByThreeCannotOpenTheInput() {
        val poll = StandIn.livePoll("Ban")
        val reported = comment(me, poll, "A comment others dislike")
        // Three different users each report the comment once, and the server then reports me as
        // banned.
        repeat(3) { by(newUser()) { reportComment(poll, reported.id, mapOf("reason_type" to "SPAM")) } }
        assertTrue(by(me) { getUserCommentEnable() }.data!!.is_report_banned)

        val activity = open(poll)
        voteFirstChoice(activity)
        val input = activity.findViewById<TextView>(R.id.tv_comment)
        // The input is not clickable, and tapping it anyway does not open the comment popup.
        assertFalse(input.isClickable)
        input.performClick()
        assertFalse(activity.commentSection.isShowing)
    }
}
