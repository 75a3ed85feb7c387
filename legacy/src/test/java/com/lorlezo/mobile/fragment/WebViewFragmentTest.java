/*
 * Checks the two web tabs of the main screen and the quick-poll answer screen by loading the pages
 * the server hands out and feeding chosen links to the web view's client. tapLink calls
 * shouldOverrideUrlLoading directly: true means the app handled the link itself by switching tab
 * or starting a screen, and false means the page loads it. Page HTML is fetched with page, and
 * links are picked from it by their text with link, so the tests follow the same URLs the server
 * gives the web view.
 */
package com.lorlezo.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorlezo.mobile.DynamicWebViewActivity;
import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.SurveyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The event and quick-poll pages of the main screen (WebViewFragment) and the quick-poll answer page
 * (DynamicWebViewActivity): the pages the server hands out, and their links back into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest extends LegacyAppTest {

    /**
     * Takes the fragment that the pager's adapter returns at index: 0 is the event page and 1 the
     * quick-poll page, and both are cast to WebViewFragment.
     */
    private static WebViewFragment tabPage(RentelixMainActivity main, int index) {
        return (WebViewFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(index);
    }

    /**
     * Waits until the web view has loaded something, then returns that URL.
     */
    private static String loaded(WebView view) {
        return await(() -> shadowOf(view).getLastLoadedUrl());
    }

    /** The user taps a link in the web view: the app may take it over (true) or let the page load it. */
    private static boolean tapLink(WebView view, String url) {
        // The client is called without a real tap; idle() then lets any tab switch or started
        // activity settle before the caller checks it.
        boolean taken = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
        idle();
        return taken;
    }

    /**
     * The selected bottom-navigation id shows which tab a taken link switched to.
     */
    private static int selectedTab(RentelixMainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.bnv_main)).getSelectedItemId();
    }

    @Test
    public void theEventPageLinksToTheTabsItNames() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = openTab(R.id.navigation_event);
        WebView events = tabPage(main, 0).mWebView;
        String url = loaded(events);
        // The event page is requested on the domain_panelsite host with a key query parameter.
        assertTrue(url, url.startsWith(app.getString(R.string.domain_panelsite) + "event?key="));
        String html = page(url, null);
        assertTrue(html.contains("Songkran bonus"));

        // Each named link must be taken by the app and must select its own tab, in turn quick
        // polls, history and exchange.
        assertTrue(tapLink(events, link(url, html, "quick polls")));
        assertEquals(R.id.navigation_quickpoll, selectedTab(main));
        assertTrue(tapLink(events, link(url, html, "Your points")));
        assertEquals(R.id.navigation_history, selectedTab(main));
        assertTrue(tapLink(events, link(url, html, "Exchange")));
        assertEquals(R.id.navigation_exchange, selectedTab(main));
    }

    @Test
    public void aQuickPollIsAnsweredOnItsOwnPageWhoseLinksLeadBackToTheApp() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = openTab(R.id.navigation_quickpoll);
        WebView polls = tabPage(main, 1).mWebView;
        String url = loaded(polls);
        // The quick-poll tab loads its page under the th path, again with a key.
        assertTrue(url, url.startsWith(app.getString(R.string.domain_panelsite) + "th/quickpoll?key="));
        String answer = link(url, page(url, null), "Answer");

        // The Answer link is taken, and it opens DynamicWebViewActivity with the Quickpoll extra
        // set to true; that screen loads exactly the tapped URL.
        assertTrue(tapLink(polls, answer));
        Intent pollPage = nextIntent(DynamicWebViewActivity.class);
        assertTrue(pollPage.getBooleanExtra("Quickpoll", false));
        DynamicWebViewActivity poll = start(DynamicWebViewActivity.class, pollPage);
        WebView view = poll.findViewById(R.id.webView);
        assertEquals(answer, loaded(view));
        assertEquals(app.getString(R.string.label_quickpoll), poll.getSupportActionBar().getTitle().toString());

        String result = page(answer, "choice=1");
        // Answering with choice=1 lifts the total to 1255, 5 points above the account's 1,250.
        assertTrue(result, result.contains("Your points: 1255"));
        assertTrue(tapLink(view, link(answer, result, "Your points")));
        Intent back = nextIntent(RentelixMainActivity.class);
        // Links on the result page return to the main screen through an intent whose main_nav_item
        // extra names the tab to show, with CLEAR_TOP set.
        assertEquals(R.id.navigation_history, back.getIntExtra("main_nav_item", 0));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(tapLink(view, link(answer, result, "More quick polls")));
        assertEquals(R.id.navigation_quickpoll, nextIntent(RentelixMainActivity.class).getIntExtra("main_nav_item", 0));
    }

    @Test
    public void onTheQuickPollTabItsOwnLinkReloadsItAndOtherLinksStayInThePage() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = openTab(R.id.navigation_quickpoll);
        WebView polls = tabPage(main, 1).mWebView;
        String url = loaded(polls);

        // Blanking the view first means any later loaded URL must come from the tapped link.
        polls.loadUrl("about:blank");
        assertTrue(tapLink(polls, "https://panelsite.example/quickpoll"));
        // The plain quick-poll link is taken, and the tab reloads its own keyed URL rather than
        // the bare link, staying on the quick-poll tab.
        assertEquals(url, shadowOf(polls).getLastLoadedUrl());
        assertEquals(R.id.navigation_quickpoll, selectedTab(main));
        // A link to another site is not taken, so it loads inside the page.
        assertFalse(tapLink(polls, "https://www.example.org/news"));

        // A survey link on the domain_sop host is taken and opens SurveyActivity.
        assertTrue(tapLink(polls, app.getString(R.string.domain_sop) + "sop_enquete/v/5001?app_id=45"));
        ShadowActivity.IntentForResult survey = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SurveyActivity.class.getName(), survey.intent.getComponent().getClassName());
        // The survey is started for a result with request code 101, not with a plain start.
        assertEquals(101, survey.requestCode);
    }
}
