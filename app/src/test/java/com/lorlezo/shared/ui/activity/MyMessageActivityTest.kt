/*
 * Tests the message centre. MyMessageActivity hosts one MessageFragment per category in a view
 * pager, and each fragment keeps its loaded messages in datas and shows them in a RecyclerView.
 * The tab helper finds a fragment by its param argument and selects its page. It then waits for
 * data or the empty view, and measures and lays out the list by hand so that titles can be read
 * from bound view holders. Messages come from the StandIn server for a newly signed-up account;
 * inquiries posted through the API add more, so paging can be checked against datas and the
 * refresh layout's state.
 */
package com.lorlezo.shared.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.MyAccountActivity as AppMyAccountActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.fragment.MessageFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My messages by category (MyMessageActivity, MessageFragment) and a message's content (MyMessageContentActivity). */
@RunWith(RobolectricTestRunner::class)
class MyMessageActivityTest {

    @Before
    fun freshProcess() {
        // Config is process-wide, so its locale is reset before each test.
        Config.locale = ""
    }

    private fun openMessages(): MyMessageActivity =
        Robolectric.buildActivity(MyMessageActivity::class.java).setup().get().also { StandIn.idleFor(100) }

    /** The tab of this category ("" is all), selected so that it loads, with its first page loaded. */
    private fun MyMessageActivity.tab(category: String): RecyclerView {
        val fragments = StandIn.fragments(supportFragmentManager).filterIsInstance<MessageFragment>()
        // A category with no tab gives index -1, so fragments[index] throws below.
        val index = fragments.indexOfFirst { it.arguments?.getString("param") == category }
        bind.vp.currentItem = index
        val list = fragments[index].requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        StandIn.idleUntil { fragments[index].datas.isNotEmpty() || fragments[index].emptyView.visibility == View.VISIBLE }
        // Measures and lays out the list at a fixed 1080x1920 so that its rows are bound to view
        // holders that titles() can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * mapNotNull skips positions that have no bound holder or no tv_title view.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).mapNotNull {
        findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
    }

    @Test
    fun readAMessageFromMyAccount() {
        StandIn.signUpNew()
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/user/my-account")
        val account = Robolectric.buildActivity(AppMyAccountActivity::class.java, StandIn.nextStarted()).setup().get()
        account.findViewById<View>(R.id.catalogue_my_message).performClick()
        assertEquals(MyMessageActivity::class.java.name, StandIn.nextStarted()?.component?.className)
        val all = openMessages().tab("")
        // A new account's list shows two messages in this order.
        assertEquals(listOf("Your first survey", "⚠️ Welcome"), all.titles())

        // Position 1 is the Welcome announcement.
        all.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = StandIn.nextStarted()!!
        assertEquals(MyMessageContentActivity::class.java.name, opened.component?.className)
        val content = Robolectric.buildActivity(MyMessageContentActivity::class.java, opened).setup().get()
        // The content screen fills its title only after loading, so the checks wait for it.
        StandIn.idleUntil { content.bind.tvMessageTitle.text.isNotEmpty() }
        assertEquals("⚠️ Welcome", content.bind.tvMessageTitle.text.toString())
        assertEquals(content.getString(R.string.label_announcement), content.bind.tvCategory.text.toString())
        assertTrue(content.bind.tvDescription.text.startsWith("Thank you for joining."))
        val read = runBlocking { StandIn.mainService().getMyMessages(mapOf("page" to 1, "page_size" to 10)).data!! }
        // The server keeps the same order, and only the opened Welcome message, second in the
        // list, is now read.
        assertEquals(listOf(false, true), read.map { it.is_read })
    }

    @Test
    fun categoryTabsListTheirOwnMessages() {
        StandIn.signUpNew()
        val messages = openMessages()
        assertEquals(listOf("Your first survey"), messages.tab("SURVEY").titles())
        assertEquals(listOf("⚠️ Welcome"), messages.tab("ANNOUNCEMENT").titles())
        val points = messages.tab("POINTS")
        // The POINTS tab shows a single row holding tv_no_content with the no-message text, rather
        // than an empty list.
        val empty = points.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_no_content)
        assertEquals(messages.getString(R.string.Mymessage_no_message), empty.text.toString())
    }

    @Test
    fun moreMessagesLoadByPageUntilTheLast() {
        StandIn.signUpNew()
        runBlocking {
            // Nine inquiries plus the account's two messages make eleven: a full first page of
            // ten, and one message on the second page.
            repeat(9) {
                StandIn.mainService().postInquiry(mapOf("category" to "OTHERS", "title" to "Question $it",
                    "description" to "Details", "email" to "me@example.com"))
            }
        }
        val messages = openMessages()
        val all = messages.tab("")
        val fragment = StandIn.fragments(messages.supportFragmentManager).filterIsInstance<MessageFragment>().first { it.arguments?.getString("param") == "" }
        assertEquals(10, fragment.datas.size)

        val refresh = fragment.bind.refreshLayout
        // autoLoadMore fetches the next page, whose only message is the oldest, Welcome.
        refresh.autoLoadMore()
        StandIn.idleUntil { fragment.datas.size == 11 }
        assertEquals(11, fragment.datas.size)
        assertEquals("Welcome", fragment.datas.last().title)

        // The third page is empty: loading more ends there.
        refresh.autoLoadMore()
        // The refresh layout is first seen loading, then back at None once the empty third page
        // has come back.
        StandIn.idleUntil { refresh.state == RefreshState.Loading }
        StandIn.idleUntil { refresh.state == RefreshState.None }
        // After the empty page, autoLoadMore returns false and starts no further load, and the
        // adapter still holds eleven rows.
        assertFalse(refresh.autoLoadMore())
        assertEquals(11, all.adapter!!.itemCount)
    }
}
