/*
 * Checks which bundled HTML page the terms screen loads into its WebView, opened through the
 * "/terms-of-use" route. When Config.locale is set, the page follows from it. When the locale is
 * cleared, a region picker appears first, and the test walks every region, checking that the
 * chosen page ships in the assets.
 */
package com.lorlezo.rentelix.ui.activity

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.StandIn
import com.lorlezo.shared.router.RouteNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The terms of use from the app's pages in the user's language. */
@RunWith(RobolectricTestRunner::class)
class TermsofUseActivityTest {

    @Before
    fun freshProcess() {
        // Config.locale is read statically, so it is cleared to keep one test's language out of
        // the next.
        com.lorlezo.shared.Config.locale = ""
    }

    private fun openTerms(): TermsofUseActivity {
        RouteNavigator.startUri(ApplicationProvider.getApplicationContext(), "/terms-of-use")
        val intent = StandIn.nextStarted()!!
        assertEquals(TermsofUseActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(TermsofUseActivity::class.java, intent).setup().get()
    }

    /**
     * Gives the last URL the WebView's shadow recorded, or null if nothing was loaded.
     */
    private fun loaded(terms: TermsofUseActivity) = shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl

    @Test
    fun termsInTheUsersLanguage() {
        // Each locale is set before openTerms, because the page is chosen when the screen is
        // built.
        com.lorlezo.shared.Config.locale = "vi-VN"
        assertEquals("file:///android_asset/terms-of-use-vi.html", loaded(openTerms()))
        // Hong Kong's Chinese shares Taiwan's page; Singapore's English the English one.
        com.lorlezo.shared.Config.locale = "zh-HK"
        assertEquals("file:///android_asset/terms-of-use-zh-tw.html", loaded(openTerms()))
        com.lorlezo.shared.Config.locale = "en-SG"
        assertEquals("file:///android_asset/terms-of-use.html", loaded(openTerms()))
    }

    @Test
    fun withoutALanguageEachRegionPicksAShippedPage() {
        // The first open brings up the region picker, so its range can be read before the loop.
        openTerms()
        // The picker's values run from 0 to maxValue, so maxValue 10 gives 11 regions.
        val count = PolicyActivityTest.picker().maxValue + 1
        assertEquals(11, count)
        for (choice in 0 until count) {
            val terms = openTerms()
            // Each region is set on the latest picker and confirmed with the button whose text is
            // OK, using PolicyActivityTest's helpers.
            PolicyActivityTest.picker().value = choice
            PolicyActivityTest.submit(terms.getString(R.string.ok))
            // The asset path is cut from the URL and looked up in the root asset list. A region
            // mapped to a page that is not shipped fails, with the page name as the message.
            val page = loaded(terms)!!.removePrefix("file:///android_asset/")
            assertTrue(page, page in terms.assets.list("")!!)
        }
    }
}
