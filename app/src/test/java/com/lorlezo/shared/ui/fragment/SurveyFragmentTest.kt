/*
 * Checks the survey tab's list and actions. After signing up, each test opens the tab, waits for
 * surveys and finds rows by their id's index in the adapter data. Opening a row either shows an
 * alert or starts a cover or browser activity, and the more button can open a delete popup.
 * Refresh is triggered through SmartRefreshLayout's private listener, and survey outcomes are
 * recorded by requesting the research link's end URL directly.
 */
package com.lorlezo.shared.ui.fragment

import android.content.DialogInterface
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.rentelix.ui.activity.SurveyCoverActivity
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.Survey
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.shared.ui.adapter.SurveyAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The survey tab: my surveys (profile, agreement, research, partner), blocked ones, refreshing, deleting, opening one. */
@RunWith(RobolectricTestRunner::class)
class SurveyFragmentTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    /**
     * Returns only after the adapter holds surveys, so ids() and open() see a loaded list.
     */
    private fun surveyTab(): SurveyFragment {
        val fragment = StandIn.fragment<SurveyFragment>(StandIn.openHome(primary = 2))
        StandIn.idleUntil { adapter(fragment).data.isNotEmpty() }
        return fragment
    }

    /**
     * These helpers look up the list and adapter on each call, so they always reflect the current
     * adapter data after a refresh or delete.
     */
    private fun list(fragment: SurveyFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun adapter(fragment: SurveyFragment) = list(fragment).adapter as SurveyAdapter

    private fun ids(fragment: SurveyFragment) = adapter(fragment).data.map(Survey::id)

    /**
     * The position is the id's index in adapter.data with no header offset; view names the row's
     * child to click.
     */
    private fun open(fragment: SurveyFragment, id: String, view: Int = 0) =
        StandIn.clickRow(list(fragment), ids(fragment).indexOf(id), view)

    private fun pullToRefresh(fragment: SurveyFragment) {
        // The fragment's root view is the SmartRefreshLayout; its private mRefreshListener is read
        // by reflection and onRefresh is called in place of a pull gesture.
        val layout = fragment.requireView() as SmartRefreshLayout
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mRefreshListener").apply { isAccessible = true }
        (listener.get(layout) as OnRefreshListener).onRefresh(layout)
    }

    /**
     * Reads the fragment's private popupWindow, which stays null when a row's more button offers
     * no delete.
     */
    private fun deletePopup(fragment: SurveyFragment) =
        SurveyFragment::class.java.getDeclaredField("popupWindow").apply { isAccessible = true }.get(fragment) as PopupWindow?

    @Test
    fun mySurveysListProfileAgreementResearchPartnerAndBlockedLast() {
        // Blocked survey s4 comes last, after s5.
        assertEquals(listOf("s1", "s2", "s3", "s5", "s4"), ids(surveyTab()))
    }

    @Test
    fun aSurveyBlockedOnPhonesAndTabletsAsksForADesktop() {
        val fragment = surveyTab()
        // Opening s4 shows the desktop-only alert and starts no activity.
        open(fragment, "s4")
        assertEquals(fragment.getString(R.string.survey_answer_on_desktop),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(StandIn.nextStarted())
    }

    @Test
    fun aResearchSurveyOpensItsCoverAndIsMarkedStarted() {
        val fragment = surveyTab()
        open(fragment, "s3")
        val cover = StandIn.nextStarted()!!
        assertEquals(SurveyCoverActivity::class.java.name, cover.component?.className)
        assertEquals(listOf("research", "s3", "r1001", "Shopping habits"),
            listOf("source", "survey_id", "survey_number", "title").map { cover.getStringExtra(it) })
        // getIntExtra falls back to -1, so a missing extra fails as -1 rather than passing as a 0.
        assertEquals(listOf(10, 80, 5), listOf("loi", "complete_point", "screenout_point").map { cover.getIntExtra(it, -1) })

        pullToRefresh(fragment)
        // After a refresh, s3 comes back marked is_initial, which shows the open was recorded.
        StandIn.idleUntil { adapter(fragment).data.firstOrNull { it.id == "s3" }?.is_initial == true }
    }

    @Test
    fun theAgreementSurveyOpensItsEntryLinkInTheAppBrowser() {
        val fragment = surveyTab()
        open(fragment, "s2")
        val browser = StandIn.nextStarted()!!
        assertEquals(WebActivity::class.java.name, browser.component?.className)
        // The expected URL is fetched from the same API and must equal the browser intent's
        // key_url extra.
        val link = runBlocking { StandIn.mainService().getUserAgreementSurveyLink("intage") }.data!!.url
        assertEquals(link, browser.getStringExtra("key_url"))
    }

    @Test
    fun onlyARemovableSurveyCanBeDeletedAndOnlyAfterConfirming() {
        val fragment = surveyTab()
        open(fragment, "s1", R.id.iv_more)
        // s1's more button creates no popup, so s1 cannot be deleted.
        assertNull(deletePopup(fragment))

        open(fragment, "s3", R.id.iv_more)
        // Clicking the popup's content shows the confirm dialog, and s3 is only removed after its
        // positive button; the other surveys keep their order.
        deletePopup(fragment)!!.contentView.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(fragment.getString(R.string.survey_delete), shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.idleUntil { "s3" !in ids(fragment) }
        assertEquals(listOf("s1", "s2", "s5", "s4"), ids(fragment))
    }

    @Test
    fun pullToRefreshDropsAnsweredSurveysAndTellsWhenNoneAreLeft() {
        val fragment = surveyTab()
        StandIn.earnPoints()
        // s3's research link is requested at its end URL with status QUOTAFULL, which records an
        // outcome on the server without going through the screens.
        val shopping = runBlocking { StandIn.mainService().getResearchSurveyLink("s3") }.data!!.url
        java.net.URL("$shopping/end?status=QUOTAFULL").readBytes()

        pullToRefresh(fragment)
        StandIn.idleUntil { adapter(fragment).data.isEmpty() }
        // The extra idle after the data empties lets the empty layout get its text and visibility
        // before they are read.
        StandIn.idleFor(300)
        val empty = adapter(fragment).emptyLayout!!.findViewById<TextView>(R.id.tv_no_content)
        assertEquals(android.view.View.VISIBLE, adapter(fragment).emptyLayout!!.getChildAt(0).visibility)
        // The expected text is the string resource rendered through Html.fromHtml, matching how
        // the empty label shows it.
        assertEquals(android.text.Html.fromHtml(fragment.getString(R.string.survey_no_available)).toString(), empty.text.toString())
        assertFalse(adapter(fragment).data.any { it.id == "s3" })
    }
}
