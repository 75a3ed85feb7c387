/*
 * Checks the survey participation history under my activities. Surveys are answered first by
 * requesting each research link's end URL with a status, sometimes with the server clock moved 60
 * days back. The history page is then opened, and the helper waits for its loading dialog to
 * close. Rows are laid out at a fixed size so their views can be read, and the period tabs in the
 * header switch the list between ranges.
 */
package com.lorlezo.shared.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.data.SurveyParticipationHistory
import com.lorlezo.shared.ui.adapter.SurveyParticipationHistoryAdapter
import com.lorlezo.shared.widget.SegmentBorderTabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** My activities, survey history: answered surveys of the last month, six months or year, with the status legend. */
@RunWith(RobolectricTestRunner::class)
class SurveyParticipationHistoryFragmentTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    /**
     * Records an outcome for survey id by requesting its research link's end URL with status,
     * before any history page is opened.
     */
    private fun answer(id: String, status: String) {
        val link = runBlocking { StandIn.mainService().getResearchSurveyLink(id) }.data!!.url
        java.net.URL("$link/end?status=$status").readBytes()
    }

    private fun history(): Pair<SurveyParticipationHistoryFragment, SurveyParticipationHistoryAdapter> {
        val fragment = StandIn.fragment<SurveyParticipationHistoryFragment>(StandIn.openHome(primary = 3, secondary = 2))
        val adapter = list(fragment).adapter as SurveyParticipationHistoryAdapter
        // The first page's answer hides the loading dialog: a later period's answer must not race it.
        StandIn.idleFor(10)
        // != true also passes when no dialog was ever shown, and the short idle first gives the
        // dialog a chance to appear.
        StandIn.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        return fragment to adapter
    }

    private fun list(fragment: SurveyParticipationHistoryFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** The laid-out row of [item] (the list has the header above its rows). */
    private fun row(fragment: SurveyParticipationHistoryFragment, adapter: SurveyParticipationHistoryAdapter, item: SurveyParticipationHistory): View {
        // Item positions are offset by the header count, because the header row sits above the
        // data rows.
        val position = adapter.getItemPosition(item) + adapter.headerLayoutCount
        // The list gets an exact 1080 by 1920 measure and layout so view holders exist; without
        // them findViewHolderForAdapterPosition returns null and the !! fails.
        list(fragment).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list(fragment).layout(0, 0, 1080, 1920)
        return list(fragment).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun answeredSurveysShowTheirOutcomeApprovalAndPoints() {
        answer("s3", "COMPLETE")
        answer("s5", "SCREENOUT")
        val (fragment, adapter) = history()
        StandIn.idleUntil { adapter.data.size == 2 }

        // s3 was answered COMPLETE and is listed under r1001; it shows answer status1, pending
        // approval, "-" for points and a visible reminder.
        val waiting = row(fragment, adapter, adapter.data.single { it.survey_no == "r1001" })
        assertEquals(fragment.getString(R.string.my_activities_survey_history_answer_status1), text(waiting, R.id.tv_answer_status))
        assertEquals(fragment.getString(R.string.my_activities_survey_history_pending), text(waiting, R.id.tv_approval_status))
        assertEquals("-", text(waiting, R.id.tv_point))
        assertEquals(View.VISIBLE, waiting.findViewById<View>(R.id.tv_reminder).visibility)

        // s5 was answered SCREENOUT and is listed under y2001; it shows answer status3, approved,
        // and 2 points followed by the point label.
        val paid = row(fragment, adapter, adapter.data.single { it.survey_no == "y2001" })
        assertEquals(fragment.getString(R.string.my_activities_survey_history_answer_status3), text(paid, R.id.tv_answer_status))
        assertEquals(fragment.getString(R.string.my_activities_survey_history_approve), text(paid, R.id.tv_approval_status))
        assertEquals("2" + fragment.getString(R.string.label_point), text(paid, R.id.tv_point))
    }

    @Test
    fun theLegendOpensFromTheTitle() {
        val (_, adapter) = history()
        val header = adapter.headerLayout!!
        // The legend stays hidden until the title is clicked.
        assertEquals(View.GONE, header.findViewById<View>(R.id.menu_explain).visibility)
        header.findViewById<View>(R.id.tv_title).performClick()
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.menu_explain).visibility)
        assertTrue(text(header, R.id.tv_status_rejected).endsWith(header.context.getString(R.string.my_activities_survey_history_rejected_des)))
    }

    @Test
    fun aSurveyAnsweredTwoMonthsAgoShowsUnderSixMonthsNotOneMonth() {
        // The clock goes back 60 days only while answering and is moved forward in finally, so the
        // answer falls outside the default one-month period.
        StandIn.server.advanceClock(Duration.ofDays(-60))
        try {
            answer("s3", "COMPLETE")
        } finally {
            StandIn.server.advanceClock(Duration.ofDays(60))
        }
        val (fragment, adapter) = history()
        // history() has already waited for loading to finish, so the empty data is the loaded
        // result, and the empty layout shows the no-history text.
        assertTrue(adapter.data.isEmpty())
        assertEquals(fragment.getString(R.string.my_activities_survey_no_history),
            adapter.emptyLayout!!.findViewById<TextView>(R.id.tv_no_content).text.toString())

        val tabs = adapter.headerLayout!!.findViewById<SegmentBorderTabLayout>(R.id.segmentTab)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        StandIn.idleUntil { adapter.data.size == 1 }
        assertEquals("r1001", adapter.data.single().survey_no)
    }
}
