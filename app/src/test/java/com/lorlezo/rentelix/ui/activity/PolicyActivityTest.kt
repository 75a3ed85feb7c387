/*
 * Tests the privacy policy screen that the router opens for "/privacy-policy". Each test reaches
 * PolicyActivity through RouteNavigator, takes the intent it started from StandIn, and builds the
 * activity with Robolectric. The tests then read which asset URL the WebView last loaded.
 * Config.locale decides the case: a set locale loads that language's page at once, and an empty
 * one leaves the WebView blank and shows a region picker dialog. PDF links are checked through the
 * WebView client, first for handing off to PdfActivity and then for PdfActivity loading or failing
 * to fetch the file.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.barteksc.pdfviewer.PDFView
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.router.RouteNavigator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The privacy policy from the app's pages in the user's language, and a PDF it links to. */
@RunWith(RobolectricTestRunner::class)
class PolicyActivityTest {

    /**
     * Config.locale is shared state that outlives a test, so it is cleared here; otherwise a
     * language set by one test would skip the picker in the next.
     */
    @Before
    fun freshProcess() {
        com.lorlezo.shared.Config.locale = ""
    }

    /**
     * Goes through the router rather than building the intent by hand, so the route-to-screen
     * mapping is tested too; setup() takes the activity through create, start and resume before
     * any view is read.
     */
    private fun openPolicy(): PolicyActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/privacy-policy")
        // The !! fails the test at once if the route started nothing.
        val intent = StandIn.nextStarted()!!
        assertEquals(PolicyActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(PolicyActivity::class.java, intent).setup().get()
    }

    /**
     * Null when the WebView has loaded nothing yet, which is how the picker case is recognised.
     */
    private fun loaded(page: Activity): String? = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    /** The page's asset exists: the app ships it. */
    private fun shipped(url: String?) = url!!.removePrefix("file:///android_asset/").let { name ->
        ApplicationProvider.getApplicationContext<android.content.Context>().assets.list("")!!.contains(name)
    }

    @Test
    fun policyInTheUsersLanguage() {
        // Set before openPolicy, because the page is chosen as the activity starts.
        com.lorlezo.shared.Config.locale = "zh-TW"
        val policy = openPolicy()
        assertEquals("file:///android_asset/privacy_policy_zh-TW.html", loaded(policy))
        assertTrue(shipped(loaded(policy)))
    }

    @Test
    fun withoutALanguageEachRegionCanBePicked() {
        // With an empty locale nothing is loaded, and the picker dialog is left open for the next
        // lines.
        assertNull(loaded(openPolicy()))
        // NumberPicker values run from minValue to maxValue, and the loop starts at 0, so this
        // counts the choices on the assumption that the lowest value is 0. For example, a maxValue
        // of 10 gives the 11 regions asserted here.
        val count = picker().maxValue + 1
        assertEquals(11, count)
        // Each choice opens a fresh activity, because confirming a choice loads a page and the
        // picker is not offered again.
        for (choice in 0 until count) {
            val policy = openPolicy()
            picker().value = choice
            submit(policy.getString(R.string.label_confirm))
            // The loaded URL is the failure message, so a failing region names its missing page.
            assertTrue(loaded(policy).toString(), shipped(loaded(policy)))
        }
    }

    @Test
    fun pdfLinkOpensInThePdfScreen() {
        // Signs in before the upload in uploadedPdf goes through StandIn.mainService.
        StandIn.signUpNew()
        com.lorlezo.shared.Config.locale = "en-PH"
        val policy = openPolicy()
        val web = policy.findViewById<WebView>(R.id.webView)
        val client = shadowOf(web).webViewClient
        // A link to another page stays in the page; a link to a PDF opens the PDF screen.
        assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/privacy_policy_en-SG.html"))
        // Only a URL ending in a PDF is taken over; the client returns true for it and starts
        // PdfActivity with the URL in "key_url".
        val pdfUrl = uploadedPdf()
        assertTrue(client.shouldOverrideUrlLoading(web, pdfUrl))
        val pdfIntent = StandIn.nextStarted()!!
        assertEquals(PdfActivity::class.java.name, pdfIntent.component?.className)
        assertEquals(pdfUrl, pdfIntent.getStringExtra("key_url"))

        // The PDF is fetched and handed to the PDF view.
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, pdfIntent).setup().get()
        val view = pdf.findViewById<PDFView>(R.id.pdfView)
        // idleUntil runs queued work until the condition holds and reports whether it did; a
        // PDFView that is no longer recycled has been given a document.
        assertTrue(StandIn.idleUntil { !view.isRecycled })
        // No toast means the fetch did not go down the failure path that missingPdfSaysSo
        // exercises.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingPdfSaysSo() {
        // The same files path as uploadedPdf uses, but with a name that was never uploaded.
        val pdf = Robolectric.buildActivity(PdfActivity::class.java,
            android.content.Intent().putExtra("key_url", StandIn.server.baseUrl() + "_standin/files/none.pdf")).setup().get()
        assertTrue(StandIn.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Failed to load PDF", ShadowToast.getTextOfLatestToast())
        // On failure the view is never handed a document, so it stays recycled.
        assertTrue(pdf.findViewById<PDFView>(R.id.pdfView).isRecycled)
    }

    /** A small PDF on the server, as a page would link to it. */
    private fun uploadedPdf(): String = runBlocking {
        // A minimal PDF document whose page tree has zero pages, small enough to build inline.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        // The server takes the file as a base64 data URI in the "file" field.
        val data = "data:application/pdf;base64," + java.util.Base64.getEncoder().encodeToString(pdf.toByteArray())
        // The link is rebuilt from the server base URL, the files path and the file_name the
        // upload returns, so it matches what a page would link to.
        StandIn.server.baseUrl() + "_standin/files/" +
            StandIn.mainService().uploadFile(mapOf("source" to "INQUIRY", "file" to data)).data!!.file_name
    }

    companion object {
        /** The region picker's wheel (a dialog along the bottom of the screen). */
        fun picker(): NumberPicker = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is NumberPicker } as NumberPicker

        /** Presses the picker's submit button, labelled [label]. */
        fun submit(label: String) =
            find(ShadowDialog.getLatestDialog().window!!.decorView) { it is TextView && it.text.toString() == label }!!.performClick()

        /**
         * Depth-first, parent before children, returning the first match or null. Callers that use
         * !! throw when nothing matches.
         */
        private fun find(view: View, match: (View) -> Boolean): View? = when {
            match(view) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
            else -> null
        }
    }
}
