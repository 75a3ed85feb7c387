/*
 * Tests the quick poll page, opened by the "/quickpoll/result" route with a poll id and a status.
 * open() builds the activity and waits for the VoteFragment's list to fill. vote() clicks rows,
 * taps vote and waits for the list's adapter to become QuickpollResultAdapter or
 * StarResultAdapter, whose data the tests read. share() opens the SharePopup from the menu and
 * clicks a grid item by position: 0 starts a share view intent, 1 a social app's activity, and 2
 * copies the poll's link to the clipboard.
 */
package com.lorlezo.rentelix.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.QuickpollChoice
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.adapter.QuickpollResultAdapter
import com.lorlezo.shared.ui.adapter.StarAdapter
import com.lorlezo.shared.ui.adapter.StarResultAdapter
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.shared.ui.fragment.VoteFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A quick poll's page: voting on each kind of poll, its results, and sharing it. */
@RunWith(RobolectricTestRunner::class)
class VoteResultActivityTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    private fun open(qid: String, status: String = "vote"): VoteResultActivity {
        // status goes straight into the query: "vote" opens the voting list, and "result" opens
        // straight on the results.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/quickpoll/result?quickpollid=$qid&status=$status")
        val activity = Robolectric.buildActivity(VoteResultActivity::class.java, StandIn.nextStarted()).setup().get()
        // Waits for the first rows, so callers can click them right away.
        StandIn.idleUntil { (list(activity).adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun list(activity: VoteResultActivity) =
        StandIn.fragment<VoteFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Rows are clicked in the order given before vote is tapped. The vote replaces the list's
     * adapter with a result adapter, and the wait checks for exactly that.
     */
    private fun vote(activity: VoteResultActivity, vararg rows: Int): RecyclerView.Adapter<*> {
        rows.forEach { StandIn.clickRow(list(activity), it) }
        activity.findViewById<View>(R.id.tv_vote).performClick()
        StandIn.idleUntil { list(activity).adapter.let { it is QuickpollResultAdapter || it is StarResultAdapter } }
        return list(activity).adapter!!
    }

    private fun shown(activity: VoteResultActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * The popup is looked up after idling 500, and item is its grid position.
     */
    private fun share(activity: VoteResultActivity, item: Int) {
        activity.findViewById<View>(R.id.iv_menu).performClick()
        StandIn.idleFor(500)
        val grid = StandIn.popup<SharePopup>(activity)!!.findViewById<GridView>(R.id.gridView)
        grid.performItemClick(grid, item, item.toLong())
    }

    /**
     * Position 2 is the copy action, and the link is read back from the clipboard's first item.
     */
    private fun copiedLink(activity: VoteResultActivity): String {
        share(activity, 2)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun aVoteShowsTheResultsEarnsThePointsAndOpensTheCommentInput() {
        val activity = open("q1")
        // Before a vote, the vote buttons show and the comment input is gone.
        assertTrue(shown(activity, R.id.ll_button) && shown(activity, R.id.tv_vote))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_input).visibility)

        // Row 1 is "Bus or train". After the vote it is the only choice marked as the user's and
        // the one marked max.
        val results = vote(activity, 1) as QuickpollResultAdapter
        assertEquals(listOf(false, true, false, false), results.data.map { it.is_my_choice })
        assertEquals(listOf("Car", "Bus or train", "Bicycle", "On foot"), results.data.map { it.name })
        assertTrue(results.data[1].isMax)
        assertTrue(shown(activity, R.id.ll_input))
        // The user info comes back as a map, and this new user has 5.0 points after the one vote.
        val points = runBlocking { StandIn.mainService().getUserInfo() }.data as Map<*, *>
        assertEquals(5.0, points["points"])
    }

    @Test
    fun aVoteWithoutAChoiceAsksForOne() {
        val activity = open("q1")
        // Tapping vote with no row picked shows an alert with the not-selected message.
        activity.findViewById<View>(R.id.tv_vote).performClick()
        assertEquals(activity.getString(R.string.error_form_vote_not_selected),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aMultipleAnswerPollTakesEveryChosenAnswer() {
        // Rows 0 and 2 are Apple and Plum. With one pick each out of two, they show 50.0 and Pear
        // shows 0.0.
        val results = vote(open(StandIn.livePoll("Which fruits?", "MULTIPLE_ANSWER", listOf("Apple", "Pear", "Plum"))), 0, 2)
            as QuickpollResultAdapter
        assertEquals(listOf(true, false, true), results.data.map { it.is_my_choice })
        assertEquals(listOf(50.0, 0.0, 50.0), results.data.map { it.percentage })
    }

    @Test
    fun aStarRatingSendsTheStarsTappedAndShowsTheAverageInStars() {
        // Tapping row 3 sends four stars, the index plus one, as the chosen result's name "4"
        // shows.
        val results = vote(open(StandIn.livePoll("Rate the weather", "STAR_RATING")), 3) as StarResultAdapter
        assertEquals("4", results.data.single { it.is_my_choice }.name)
        val header = results.headerLayout!!
        assertEquals("4.0", header.findViewById<TextView>(R.id.tv_average).text.toString())
        val stars = header.findViewById<RecyclerView>(R.id.recyclerView).adapter as StarAdapter
        // The 4.0 average is drawn as four entries of 2 and one of 0, one entry per star.
        assertEquals(listOf(2, 2, 2, 2, 0), stars.data)
    }

    @Test
    fun aQuizCanBeAnsweredAndItsResultExplainsTheAnswer() {
        // Signs up again as a female user before q4 is opened.
        StandIn.signUpNew(gender = "FEMALE")
        val activity = open("q4")
        assertTrue(shown(activity, R.id.tv_vote))
        val results = vote(activity, 1) as QuickpollResultAdapter
        StandIn.clickRow(list(activity), 0)
        // The chosen answer's row at position 1 shows its explanation, which starts with "Jupiter
        // is", along with the expand control.
        val mine = list(activity).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_description).visibility)
        assertTrue(mine.findViewById<TextView>(R.id.tv_description).text.startsWith("Jupiter is"))
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tv_expand).visibility)
        assertEquals("q4b", results.data.single { it.is_my_choice }.id)
    }

    @Test
    fun aClosedPollOpensOnItsResultsWithoutVoting() {
        // With status "result" the list starts on the result adapter and the vote buttons are
        // gone.
        val activity = open("q5", status = "result")
        assertTrue(list(activity).adapter is QuickpollResultAdapter)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_button).visibility)
        assertEquals(83, (list(activity).adapter as QuickpollResultAdapter).data.sumOf(QuickpollChoice::count))
        // The header shows after the list, so the test waits for it.
        StandIn.idleUntil { shown(activity, R.id.header_layout) }
        assertTrue(shown(activity, R.id.recyclerView))
    }

    @Test
    fun shareOffersLineFacebookAndTheCopiedLink() {
        val activity = open("q1")
        share(activity, 0)
        val line = StandIn.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, line.action)
        // The share text, once URI-decoded, holds the poll's page link.
        assertTrue(line.data.toString().startsWith("https://line.me/R/share?text="))
        assertTrue(Uri.decode(line.data.toString()).contains("https://www.rentelix.com/quickpoll/q1"))

        assertEquals("https://www.rentelix.com/quickpoll/q1", copiedLink(activity))

        // Android grants INTERNET, a normal permission, at install; Robolectric waits to be told.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.INTERNET)
        share(activity, 1)
        // Item 1 starts an activity from the social app's SDK, checked by its class name's prefix.
        // The intent is printed if the check fails.
        val facebook = StandIn.nextStarted()
        assertTrue(facebook.toString(), facebook?.component?.className?.startsWith("com.facebook") == true)
    }

    @Test
    fun aResultPageSharesTheResultLink() {
        // A page opened with status "result" copies the poll's link with a "/result" suffix.
        assertEquals("https://www.rentelix.com/quickpoll/q5/result", copiedLink(open("q5", status = "result")))
    }
}
