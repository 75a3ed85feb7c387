/*
 * Tests the survey cover reached through the "/survey/cover" route. cover() packs a survey's
 * details into a Bundle, starts the route and builds the activity from the intent it started. It
 * returns the controller so tests can pause and resume the screen. Tests read the point label and
 * the note texts, tap answer, and check which intent follows and its link against the link the
 * main service gives. In these tests a profile survey opens WebActivity, and a research survey
 * opens a Custom Tab when a browser offers the service. A "p000_" number opens a plain view
 * intent. After either browser, a pause and resume finishes the cover.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsSessionToken
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import com.lorlezo.shared.ui.activity.WebActivity
import com.lorlezo.shared.widget.ImportantNoteView
import com.sankuai.waimai.router.common.ActivityHandler
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A survey's cover: its points and notes, and starting the survey in the app's browser or the phone's browser. */
@RunWith(RobolectricTestRunner::class)
class SurveyCoverActivityTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        StandIn.signUpNew()
    }

    /** The cover as the survey list opens it: the "/survey/cover" route with the survey's details. */
    private fun cover(source: String, id: String, number: String, title: String, complete: Int, screenout: Int = 0,
                      realtime: Boolean = true): ActivityController<SurveyCoverActivity> {
        // Point type is always FIXED and loi 5; source, ids, title, the two point values and the
        // realtime flag vary per call.
        val details = Bundle().apply {
            putString("source", source)
            putString("point_type", "FIXED")
            putInt("loi", 5)
            putInt("complete_point", complete)
            putInt("screenout_point", screenout)
            putString("title", title)
            putBoolean("is_realtime_reward", realtime)
            putString("survey_number", number)
            putString("survey_id", id)
        }
        // The Bundle goes in as the router's intent extras, so the cover reads the details as it
        // would when the survey list opens it.
        RouteNavigator.startUri(UriRequest(ApplicationProvider.getApplicationContext<Context>(), "/survey/cover")
            .putField(ActivityHandler.FIELD_INTENT_EXTRA, details))
        // nextStarted() gives the intent the route started. setup() runs create, start and resume,
        // and get() is left to callers that need only the activity.
        return Robolectric.buildActivity(SurveyCoverActivity::class.java, StandIn.nextStarted()).setup()
    }

    /**
     * Reads each note's text in order. Any child that is not an ImportantNoteView would fail the
     * cast.
     */
    private fun notes(activity: SurveyCoverActivity): List<String> {
        val box = activity.findViewById<LinearLayout>(R.id.ll_important_note)
        return (0 until box.childCount).map { i ->
            (box.getChildAt(i) as ImportantNoteView).findViewById<TextView>(R.id.tv_note).text.toString()
        }
    }

    @Test
    fun theProfileSurveyStartsFromItsCoverInTheAppBrowser() {
        val activity = cover("profile", "s1", "p004", "Profile survey", 50).get()
        // A profile survey labels just its complete points, 50, and ends its notes with the
        // profile notice.
        assertEquals(activity.getString(R.string.label_unit_profile_incentive, "50"), activity.findViewById<TextView>(R.id.tv_point).text.toString())
        assertEquals(activity.getString(R.string.survey_notice_type_profile), notes(activity).last())

        activity.findViewById<View>(R.id.btn_answer).performClick()
        val browser = StandIn.nextStarted()!!
        assertEquals(WebActivity::class.java.name, browser.component?.className)
        // The expected link is fetched from the service for number p004, the same call whose
        // result the screen should open.
        assertEquals(runBlocking { StandIn.mainService().getProfileSurveyLink("p004") }.data!!.url, browser.getStringExtra("key_url"))
        assertEquals("Profile survey", browser.getStringExtra("title"))
    }

    @Test
    fun aResearchCoverShowsThePointRangeAndWhetherPointsComeAtOnce() {
        val later = cover("research", "s3", "r1001", "Shopping habits", 80, 5, realtime = false).get()
        // With screenout 5 and complete 80, the label reads "5~80". Realtime false puts the
        // non-realtime note first.
        assertEquals(later.getString(R.string.label_unit_survey_incentive, "5~80"), later.findViewById<TextView>(R.id.tv_point).text.toString())
        assertEquals(later.getString(R.string.surveycover_note_nonrealtime), notes(later).first())

        // With the realtime flag left true, the "sync" source gets the realtime note first.
        val atOnce = cover("sync", "s5", "y2001", "Partner survey about travel", 60, 2).get()
        assertEquals(atOnce.getString(R.string.surveycover_note_realtime), notes(atOnce).first())
    }

    /** The Custom Tabs service of a browser installed on the test phone: it takes every call. */
    private class Browser : CustomTabsService() {
        override fun warmup(flags: Long) = true
        override fun newSession(session: CustomTabsSessionToken) = true
        override fun mayLaunchUrl(session: CustomTabsSessionToken, url: Uri?, extras: Bundle?, others: MutableList<Bundle>?) = true
        override fun extraCommand(command: String, args: Bundle?): Bundle? = null
        override fun updateVisuals(session: CustomTabsSessionToken, bundle: Bundle?) = true
        override fun requestPostMessageChannel(session: CustomTabsSessionToken, origin: Uri) = false
        override fun postMessage(session: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_FAILURE_DISALLOWED
        override fun validateRelationship(session: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = false
        override fun receiveFile(session: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = false
    }

    @Test
    fun withABrowserOfferingCustomTabsTheSurveyOpensInACustomTabAndTheCoverClosesOnReturn() {
        // Registers a browser in the shadow package manager: an activity taking http view intents
        // and a service with the Custom Tabs connection filter.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val packages = shadowOf(context.packageManager)
        val page = ComponentName("org.example.browser", "org.example.browser.Page")
        packages.addActivityIfNotPresent(page)
        packages.addIntentFilterForActivity(page, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.CustomTabs")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        // Binding to the Custom Tabs action in the browser's package returns the Browser's binder,
        // so the connection can succeed.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(
            Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage("org.example.browser"), tabs, Browser().onBind(null))

        val controller = cover("research", "s3", "r1001", "Shopping habits", 80, 5)
        controller.get().findViewById<View>(R.id.btn_answer).performClick()
        val tab = StandIn.nextStarted()!!
        // The intent targets the browser's package and carries a session extra, which is what
        // makes it a Custom Tab launch.
        assertEquals("org.example.browser", tab.`package`)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(runBlocking { StandIn.mainService().getResearchSurveyLink("s3") }.data!!.url, tab.dataString)

        // Pausing and resuming act as leaving for the tab and coming back, and the cover finishes
        // on that return.
        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aP000SurveyOpensInThePhonesBrowserAndTheCoverClosesOnReturn() {
        // The "p000_" prefix on the survey number sends this research survey to the phone's
        // browser as a plain view intent.
        val controller = cover("research", "s3", "p000_r1001", "Shopping habits", 80, 5)
        controller.get().findViewById<View>(R.id.btn_answer).performClick()
        val browser = StandIn.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(runBlocking { StandIn.mainService().getResearchSurveyLink("s3") }.data!!.url, browser.dataString)

        controller.pause().resume()
        assertTrue(controller.get().isFinishing)
    }
}
