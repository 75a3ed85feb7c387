/*
 * Tests the support screen reached through the /support route. Picking a category or searching a
 * keyword fills the FAQ list, answers expand under their question, and a link in an answer starts
 * home on a chosen tab. rows lays the FAQ RecyclerView out so its rows are bound, and shown
 * reduces them to the question or category-header text each one shows. search types a keyword,
 * sends the IME search action and waits on the caller's condition.
 */
package com.lorlezo.shared.ui.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Support: questions and answers by category or keyword, and the links in the answers. */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {

    @Before
    fun freshProcess() {
        com.lorlezo.shared.Config.locale = ""
    }

    private fun openSupport(): SupportActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/support")
        val support = Robolectric.buildActivity(SupportActivity::class.java, StandIn.nextStarted()!!).setup().get()
        StandIn.idleFor(10)
        return support
    }

    private fun rows(list: RecyclerView): List<View> {
        // The 4000-pixel height lets more rows bind than a phone screen would; mapNotNull drops
        // any position that still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** The texts of the list: a category header's name, or a question. */
    private fun shown(support: SupportActivity): List<String> = rows(support.findViewById(R.id.faqRecv)).mapNotNull {
        (it.findViewById<TextView?>(R.id.tv_question) ?: it.findViewById<TextView?>(R.id.tv_category))?.text?.toString()
    }

    private fun search(support: SupportActivity, keyword: String, until: () -> Boolean) {
        val field = support.findViewById<EditText>(R.id.et_search)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // shown lays the list out again on each check, before the caller's condition reads the
        // rows.
        StandIn.idleUntil { shown(support); until() }
    }

    @Test
    fun categoryThenAnswerLinkIntoTheApp() {
        StandIn.signUpNew()
        val support = openSupport()
        // The categories: survey, account, entertainment, points, quickpoll, others.
        StandIn.clickRow(support.findViewById(R.id.recyclerView), 3)
        StandIn.idleUntil { shown(support).size > 1 }
        assertEquals(listOf("Points", "When do my points arrive?", "How do I exchange points?"), shown(support).take(3))

        // Position 0 is the Points header, so position 2 is the second question.
        val row = rows(support.findViewById(R.id.faqRecv))[2]
        val answer = row.findViewById<TextView>(R.id.tv_answer)
        assertEquals(View.GONE, answer.visibility)
        row.findViewById<View>(R.id.tv_question).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        val text = answer.text as Spanned
        // single() requires exactly one clickable span in the answer; clicking it must start home.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(answer)
        val home = StandIn.nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // A default of -1 makes a missing tab extra fail.
        assertEquals(4, home.getIntExtra("primary_fragment", -1))
    }

    @Test
    fun keywordFindsQuestionsOrSaysNothingFound() {
        StandIn.signUpNew()
        val support = openSupport()
        search(support, "password") { shown(support).isNotEmpty() }
        assertEquals(listOf("Account", "How do I change my password?"), shown(support).take(2))
        // The empty view stays hidden while results are shown.
        assertEquals(View.GONE, support.findViewById<View>(R.id.emptyView).visibility)

        search(support, "parcel") { support.findViewById<View?>(R.id.emptyView)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, support.findViewById<View>(R.id.emptyView).visibility)
        // The no-result message repeats the keyword that was searched.
        assertEquals(support.getString(R.string.guide_no_result, "parcel"),
            support.findViewById<TextView>(R.id.tv_no_result).text.toString())
    }

    @Test
    fun footerOpensTheInquiryForm() {
        StandIn.signUpNew()
        val support = openSupport()
        search(support, "vote") { shown(support).isNotEmpty() }
        // The inquiry footer is clicked after a search that found results.
        support.findViewById<View>(R.id.tv_inquiry).performClick()
        assertEquals(InquiryActivity::class.java.name, StandIn.nextStarted()?.component?.className)
    }
}
