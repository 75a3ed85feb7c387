/*
 * Checks the quick poll tab's two pages. The live page lists today's poll first and a suggestion
 * card last, and pages in more polls through the refresh layout's load-more listener. The past
 * page lists closed polls and supports a keyword search and a category and gender filter. The
 * filter activity's result is passed back to home by hand. Load-more and its enabled flag are
 * reached through private fields of SmartRefreshLayout, so these helpers depend on those field
 * names.
 */
package com.lorlezo.shared.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.VoteResultActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.Quickpoll
import com.lorlezo.shared.ui.activity.QuickFilterActivity
import com.lorlezo.shared.ui.adapter.LiveQuickpollAdapter
import com.lorlezo.shared.ui.adapter.PastQuickpollAdapter
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.zhy.view.flowlayout.TagFlowLayout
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

/** The quick poll tab: the live polls (today's first, more by paging) and the past polls (search, filter). */
@RunWith(RobolectricTestRunner::class)
class QuickpollFragmentTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    /**
     * Waits until the live adapter holds more than one item before returning, so callers can read
     * both the first and the last entry.
     */
    private fun liveList(home: MainActivity): Pair<LiveQuickpollFragment, LiveQuickpollAdapter> {
        val fragment = StandIn.fragment<LiveQuickpollFragment>(home)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        return fragment to list.adapter as LiveQuickpollAdapter
    }

    private fun pastList(home: MainActivity): Pair<PastQuickpollFragment, PastQuickpollAdapter> {
        // The pager is switched to page 1 and the looper idled before looking up
        // PastQuickpollFragment; fetching it first could find no such fragment yet.
        StandIn.fragment<QuickpollFragment>(home).requireView().findViewById<ViewPager>(R.id.vp).currentItem = 1
        StandIn.idleFor(100)
        val fragment = StandIn.fragment<PastQuickpollFragment>(home)
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as PastQuickpollAdapter
        StandIn.idleUntil { adapter.data.isNotEmpty() }
        return fragment to adapter
    }

    private fun loadMore(layout: SmartRefreshLayout) {
        // The private mLoadMoreListener is read by reflection and onLoadMore is called directly,
        // which loads the next page without a drag gesture.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /**
     * The tests read mEnableLoadMore as whether another page can still be loaded; a false value
     * ends the paging loop below.
     */
    private fun loadMoreEnabled(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(layout)

    /**
     * Adapter items are cast to Quickpoll to read their ids.
     */
    private fun ids(adapter: LiveQuickpollAdapter) = adapter.data.map { (it as Quickpoll).id }

    private fun search(fragment: PastQuickpollFragment, keyword: String) {
        val field = fragment.requireView().findViewById<EditText>(R.id.et_search)
        field.setText(keyword)
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, and the 300
        // ms idle lets the search and any alert happen before the assertions.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StandIn.idleFor(300)
    }

    @Test
    fun livePollsShowTodaysFirstAndOpenItsVotePage() {
        val (fragment, adapter) = liveList(StandIn.openHome(primary = 1))
        // The live list starts with q1 and ends with the suggestion card, the item whose
        // is_suggest is 1.
        assertEquals("q1", ids(adapter).first())
        assertEquals(1, (adapter.data.last() as Quickpoll).is_suggest)

        StandIn.clickRow(fragment.requireView().findViewById(R.id.recyclerView), 0, R.id.tv_vote)
        val vote = StandIn.nextStarted()!!
        assertEquals(VoteResultActivity::class.java.name, vote.component?.className)
        // An unanswered poll opens its result path with status=vote.
        assertEquals("/quickpoll/result?quickpollid=q1&status=vote", vote.data.toString())
    }

    @Test
    fun loadMoreAddsTheNextPageBeforeTheSuggestionCardUntilTheLastPage() {
        // Eleven extra live polls are added so the list has more than one page to load.
        repeat(11) { StandIn.livePoll("Paging poll $it") }
        val (fragment, adapter) = liveList(StandIn.openHome(primary = 1))
        val layout = fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshHorizontalLayout)
        val first = adapter.itemCount
        // Once these polls are added, the first page holds 12 items.
        assertEquals(12, first)

        loadMore(layout)
        // After one load-more, q2 to q4 are present and the suggestion card is still last, so new
        // polls go in before it rather than after it.
        StandIn.idleUntil { adapter.itemCount > first }
        assertTrue(ids(adapter).containsAll(listOf("q2", "q3", "q4")))
        assertEquals(1, (adapter.data.last() as Quickpoll).is_suggest)

        // Loading repeats until load-more turns off. Each round waits for either more items or the
        // flag turning off, and the 100-item cap stops the loop if the flag never changes.
        while (loadMoreEnabled(layout) && adapter.itemCount < 100) {
            val before = adapter.itemCount
            loadMore(layout)
            StandIn.idleUntil { adapter.itemCount > before || !loadMoreEnabled(layout) }
        }
        assertFalse(loadMoreEnabled(layout))
        // No poll id repeats across the pages.
        assertEquals(ids(adapter).size, ids(adapter).toSet().size)
    }

    @Test
    fun aVoteMarksThePollAnsweredSoItOpensItsResult() {
        val (fragment, adapter) = liveList(StandIn.openHome(primary = 1))
        StandIn.clickRow(fragment.requireView().findViewById(R.id.recyclerView), 0, R.id.tv_vote)
        // The vote page is built from the captured intent; choice row 1 is picked and tv_vote
        // sends the vote. The wait then checks that the live list's first poll became is_answered.
        val vote = Robolectric.buildActivity(VoteResultActivity::class.java, StandIn.nextStarted()).setup().get()
        val choices = StandIn.fragment<VoteFragment>(vote).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.idleUntil { (choices.adapter?.itemCount ?: 0) > 0 }
        StandIn.clickRow(choices, 1)
        vote.findViewById<View>(R.id.tv_vote).performClick()
        StandIn.idleUntil { (adapter.data.first() as Quickpoll).is_answered }

        StandIn.clickRow(fragment.requireView().findViewById(R.id.recyclerView), 0, R.id.tv_vote)
        // Once answered, the same row opens the result path with status=result instead of vote.
        assertEquals("/quickpoll/result?quickpollid=q1&status=result", StandIn.nextStarted()!!.data.toString())
    }

    @Test
    fun pastPollsListClosedOnesWithTheSuggestionCard() {
        val (fragment, adapter) = pastList(StandIn.openHome(primary = 1))
        // The closed polls that are not suggestion cards begin with q5 and q6, and exactly one
        // suggestion card is in the list.
        assertEquals(listOf("q5", "q6"), adapter.data.filter { it.is_suggest == 0 }.map { it.id }.take(2))
        assertEquals(1, adapter.data.count { it.is_suggest == 1 })

        StandIn.clickRow(fragment.requireView().findViewById(R.id.recyclerView), 1)
        assertEquals("/quickpoll/result?quickpollid=q5&status=result", StandIn.nextStarted()!!.data.toString())
    }

    @Test
    fun searchNeedsTwoCharactersAndFindsByTitle() {
        val (fragment, adapter) = pastList(StandIn.openHome(primary = 1))
        // A one-character keyword shows the error alert rather than searching; "cook" then narrows
        // the list to q5 alone.
        search(fragment, "c")
        assertEquals(fragment.getString(R.string.error_field_search_closed_quickpoll),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        search(fragment, "cook")
        StandIn.idleUntil { adapter.data.size == 1 }
        assertEquals(listOf("q5"), adapter.data.map { it.id })
    }

    @Test
    fun filterByCategoryAndGenderShowsTheChosenTags() {
        val home = StandIn.openHome(primary = 1)
        val (fragment, adapter) = pastList(home)
        // The filter icon starts QuickFilterActivity; the request intent is kept so the result can
        // be delivered back to home later.
        fragment.requireView().findViewById<ImageView>(R.id.iv_filter).performClick()
        val request = StandIn.nextStarted()!!
        val filter = Robolectric.buildActivity(QuickFilterActivity::class.java, request).setup().get()
        val categories = filter.findViewById<TagFlowLayout>(R.id.tag_category)
        // The test waits for the four category tags, then picks the fourth category and the second
        // gender tag before tapping apply.
        StandIn.idleUntil { categories.childCount == 4 }
        categories.getChildAt(3).performClick()
        filter.findViewById<TagFlowLayout>(R.id.tag_gender).getChildAt(1).performClick()
        filter.findViewById<View>(R.id.tv_apply).performClick()
        val result = shadowOf(filter)
        assertEquals(200, result.resultCode)
        // The result's data array holds the category id, the category name and the gender, in that
        // order.
        assertEquals(listOf("c4", "Entertainment", "MALE"), result.resultIntent.getStringArrayExtra("data")!!.toList())

        // The finished filter's result is passed to home with receiveResult. The past list then
        // reloads to q6 only and shows one tag for each chosen value.
        shadowOf(home).receiveResult(request, result.resultCode, result.resultIntent)
        StandIn.idleUntil { adapter.data.size == 1 }
        assertEquals(listOf("q6"), adapter.data.map { it.id })
        val tags = fragment.requireView().findViewById<TagFlowLayout>(R.id.tag)
        assertEquals(listOf("Entertainment", home.getString(R.string.label_gender_male)),
            (0 until tags.childCount).map { ((tags.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
    }

    @Test
    fun filterOpensWithTheLastChoiceAndClearEmptiesIt() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Opening the filter with category c2 and gender FEMALE preselects category tag 1 and
        // gender tag 2.
        val filter = Robolectric.buildActivity(QuickFilterActivity::class.java,
            android.content.Intent(context, QuickFilterActivity::class.java).putExtra("category", "c2").putExtra("gender", "FEMALE")).setup().get()
        val categories = filter.findViewById<TagFlowLayout>(R.id.tag_category)
        val genders = filter.findViewById<TagFlowLayout>(R.id.tag_gender)
        StandIn.idleUntil { categories.childCount == 4 }
        assertEquals(setOf(1), categories.selectedList)
        assertEquals(setOf(2), genders.selectedList)

        filter.findViewById<View>(R.id.tv_clear).performClick()
        filter.findViewById<View>(R.id.tv_apply).performClick()
        // After clear, apply returns three empty strings in place of category id, name and gender.
        assertEquals(listOf("", "", ""), shadowOf(filter).resultIntent.getStringArrayExtra("data")!!.toList())
    }
}
