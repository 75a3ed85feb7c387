/*
 * Runs surveys in WebActivity with survey links the main service returns, for a user signed up
 * fresh before every test. browser starts WebActivity with key_url and title extras. finish
 * requests the survey's end URL without following redirects and returns where the platform
 * redirects. takeToEnd passes that location to the WebView's client, which must take it over,
 * finish the browser and start SurveyEndActivity. The tests then read the end screen's title and
 * subtitle for each outcome, and check what the file chooser's callback receives.
 */
package com.lorlezo.shared.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.MainActivity
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.Config
import com.lorlezo.shared.router.RouteNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Taking a survey in the app's browser: the survey pages, a file upload, and the end screen each outcome leads to. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    @Before
    fun freshUser() {
        Config.locale = ""
        // A new user for every test, so a survey ended in one test has no effect on the next.
        StandIn.signUpNew()
    }

    private fun browser(link: String, title: String = ""): WebActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return Robolectric.buildActivity(WebActivity::class.java,
            Intent(context, WebActivity::class.java).putExtra("key_url", link).putExtra("title", title)).setup().get()
    }

    private fun webView(activity: WebActivity) = activity.findViewById<WebView>(R.id.webView)

    /** The respondent ends the survey on the survey platform, which sends the page on to its end link. */
    private fun finish(link: String, query: String): String {
        val end = URL("$link/end?$query").openConnection() as HttpURLConnection
        // With redirects off, the 302 and its Location header are read directly; that location is
        // the end link the app has to intercept.
        end.instanceFollowRedirects = false
        assertEquals(302, end.responseCode)
        return end.getHeaderField("Location")
    }

    /** Takes the survey behind [link] to its end in the app's browser and opens the end screen the browser starts. */
    private fun takeToEnd(link: String, query: String): SurveyEndActivity {
        val activity = browser(link)
        val redirect = finish(link, query)
        // true means the client handled the end link itself instead of loading it in the page.
        assertTrue(webView(activity).webViewClient.shouldOverrideUrlLoading(webView(activity), redirect))
        assertTrue(activity.isFinishing)
        val end = StandIn.nextStarted()!!
        assertEquals(SurveyEndActivity::class.java.name, end.component?.className)
        return Robolectric.buildActivity(SurveyEndActivity::class.java, end).setup().get()
    }

    /**
     * data!! fails the test when the service returns no link for the research id.
     */
    private fun research(id: String) = runBlocking { StandIn.mainService().getResearchSurveyLink(id) }.data!!.url

    private fun title(end: SurveyEndActivity) = end.findViewById<TextView>(R.id.tv_survey_ending_title).text.toString()

    private fun subtitle(end: SurveyEndActivity) = end.findViewById<TextView>(R.id.tv_subtitle).text.toString()

    @Test
    fun aSurveyTakenInTheAppBrowserEndsOnItsCompletePage() {
        val link = research("s3")
        val activity = browser(link, "Shopping habits")
        // The link is loaded unchanged, with JavaScript enabled.
        assertEquals(link, shadowOf(webView(activity)).lastLoadedUrl)
        assertTrue(webView(activity).settings.javaScriptEnabled)

        val redirect = finish(link, "status=COMPLETE")
        assertTrue(webView(activity).webViewClient.shouldOverrideUrlLoading(webView(activity), redirect))
        val end = Robolectric.buildActivity(SurveyEndActivity::class.java, StandIn.nextStarted()).setup().get()
        assertEquals(end.getString(R.string.surveyending_complete_title), title(end))
        // For s3 the subtitle is the non-realtime text, then the shared description on a new line;
        // for s5 it is the realtime text.
        assertEquals(end.getString(R.string.surveyending_complete_nonrealtime) + "\n" + end.getString(R.string.surveyending_complete_description),
            subtitle(end))

        end.findViewById<View>(R.id.btn_close).performClick()
        assertEquals(MainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }

    @Test
    fun aSurveyPaidAtOnceSaysSo() {
        val end = takeToEnd(research("s5"), "status=COMPLETE")
        assertEquals(end.getString(R.string.surveyending_complete_realtime) + "\n" + end.getString(R.string.surveyending_complete_description),
            subtitle(end))
    }

    @Test
    fun screenOutAndQuotaFullEndOnTheSorryPage() {
        // Screen-out and quota-full lead to the same page: the important note is shown and the
        // subtitle is hidden.
        for ((id, status) in listOf("s5" to "SCREENOUT", "s3" to "QUOTAFULL")) {
            val end = takeToEnd(research(id), "status=$status")
            // The terminate title is HTML, so it is compared after Html.fromHtml turns it into
            // plain text.
            assertEquals(android.text.Html.fromHtml(end.getString(R.string.surveyending_terminate_title)).toString(), title(end))
            assertEquals(View.VISIBLE, end.findViewById<View>(R.id.ll_important_note).visibility)
            assertEquals(View.GONE, end.findViewById<View>(R.id.tv_subtitle).visibility)
        }
    }

    @Test
    fun theProfileSurveyEndsOnItsOwnPage() {
        val end = takeToEnd(runBlocking { StandIn.mainService().getProfileSurveyLink("p004") }.data!!.url, "status=COMPLETE")
        assertEquals(end.getString(R.string.surveyending_profile), subtitle(end))
    }

    @Test
    fun theAgreementSurveyEndsSayingWhetherTheUserAgreed() {
        val agreement = { runBlocking { StandIn.mainService().getUserAgreementSurveyLink("intage") }.data!!.url }
        val yes = takeToEnd(agreement(), "status=COMPLETE&agreement=1")
        assertEquals(yes.getString(R.string.surveyending_agreement_yes), subtitle(yes))
        // A second signUpNew gives a fresh account for the agreement=0 run.
        StandIn.signUpNew()
        val no = takeToEnd(agreement(), "status=COMPLETE&agreement=0")
        assertEquals(no.getString(R.string.surveyending_agreement_no), subtitle(no))
    }

    @Test
    fun aPageAsksForAFileAndGetsTheOneChosenOrNoneWhenCancelled() {
        val activity = browser(research("s3"))
        val chosen = mutableListOf<Array<Uri>?>()
        // Records every value handed to the callback, null included.
        val callback = ValueCallback<Array<Uri>> { chosen.add(it) }
        assertTrue(webView(activity).webChromeClient!!.onShowFileChooser(webView(activity), callback, null))
        // The chooser must start an ACTION_GET_CONTENT pick for a result; a RESULT_OK with a data
        // URI reaches the callback as a one-element array.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertEquals(listOf(photo), chosen.single()!!.toList())

        webView(activity).webChromeClient!!.onShowFileChooser(webView(activity), callback, null)
        // A cancelled pick still reaches the callback, with null.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(chosen.last())
    }

    @Test
    fun theEndLinkRouteWithoutAPageGoesHome() {
        // The endlink route starts SurveyEndActivity with no survey page to show.
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext<Context>(), "/survey/12/endlink")
        val end = StandIn.nextStarted()!!
        assertEquals(SurveyEndActivity::class.java.name, end.component?.className)
        Robolectric.buildActivity(SurveyEndActivity::class.java, end).setup()
        // With nothing to show, the end screen starts home as soon as it is set up.
        assertEquals(MainActivity::class.java.name, StandIn.nextStarted()!!.component?.className)
    }
}
