/*
 * Drives the home tab's survey list from sign-in through a survey's cover and its web page and
 * back, checking what a refresh changes on the server's side. homeTabShowing must run first in
 * every test: it sets main and list, which position and pullToRefresh both read. Rows are looked
 * up by title rather than by index, so the order in which the server returns surveys does not
 * matter. Surveys and partner agreements are answered by posting straight to their pages, and a
 * refresh then shows the list the server now returns.
 */
package com.lorlezo.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.SurveyActivity;
import com.lorlezo.mobile.SurveyCoverActivity;
import com.lorlezo.mobile.api.res.HomeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The survey list of the home tab (SurveyListFragment: the partner SDK's signed lists beside the
 * panel's own, pull to refresh), a survey's cover (SurveyCoverActivity) and the survey in the
 * in-app browser (SurveyActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyListFragmentTest extends LegacyAppTest {

    /**
     * Set by homeTabShowing; null until it has run.
     */
    private RentelixMainActivity main;
    private ListView list;

    /** The home tab once its list shows this survey. */
    private void homeTabShowing(String title) throws Exception {
        signIn("somchai", "Sunrise2024");
        main = launch(RentelixMainActivity.class);
        list = main.findViewById(R.id.surveyListView);
        // Waits until the title appears, because the list fills only after the activity has
        // launched.
        assertNotNull(await(() -> position(title) >= 0));
    }

    /**
     * Returns the index of the first row with this title, or -1 while there is no adapter or no
     * row matches; tests use -1 to assert that a survey has left the list.
     */
    private int position(String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            if (title.equals(((HomeItem) list.getAdapter().getItem(i)).getItemTitle())) return i;
        return -1;
    }

    /** The user pulls the list down. */
    private void pullToRefresh() {
        ((SurveyListFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(2)).onRefresh();
        // The fragment at pager position 2 gets onRefresh in place of the gesture, and idle()
        // follows so the refresh can proceed before the caller waits on the list.
        idle();
    }

    /** The survey screen the app opened, with the page it loads. */
    private String surveyPage(Intent intent) {
        SurveyActivity survey = start(SurveyActivity.class, intent);
        WebView view = survey.findViewById(R.id.webView);
        // The URL is read from the web view's shadow, because the in-app browser shows nothing
        // else the test could inspect.
        return await(() -> shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aSurveyIsReadOnItsCoverAnsweredInTheAppAndGoneAfterARefresh() throws Exception {
        homeTabShowing("Mobile phone brands");
        tapRow(list, position("Mobile phone brands"));
        SurveyCoverActivity cover = next(SurveyCoverActivity.class);
        // The cover shows the survey's 60 points and 10 in textViewLoi.
        assertEquals("60", text(cover, R.id.textViewMoney));
        assertEquals("10", text(cover, R.id.textViewLoi));
        assertEquals(app.getString(R.string.label_important_note_6), text(cover, R.id.textViewImport5));

        tapText(cover, app.getString(R.string.label_answer));
        Intent answer = nextIntent(SurveyActivity.class);
        String url = surveyPage(answer);
        // The answer button must lead to the survey page on the domain_sop host, path
        // sop_enquete/v/5001, followed by a query string.
        assertTrue(url, url.startsWith(app.getString(R.string.domain_sop) + "sop_enquete/v/5001?"));
        // Posting ok=on answers the survey, and the reply confirms the same 60 points that the
        // cover showed.
        assertTrue(page(url, "ok=on").contains("60 points were added"));
        // A second SurveyActivity is started from the same intent so its close label can be
        // tapped; closing must return to the main screen with FLAG_ACTIVITY_CLEAR_TOP set.
        SurveyActivity survey = start(SurveyActivity.class, answer);
        tapText(survey, app.getString(R.string.label_close));
        assertTrue((nextIntent(RentelixMainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        pullToRefresh();
        // The header balance becomes 1,310P, which is the account's 1,250 plus the 60 points this
        // survey gave.
        assertNotNull(await(() -> "1,310P".equals(text(main, R.id.tv_title))));
        // After the refresh the answered survey has gone and another has taken its place in the
        // list.
        assertNotNull(await(() -> position("Your shopping habits") >= 0 && position("Mobile phone brands") < 0));
    }

    @Test
    public void aSurveyBlockedOnPhonesSaysWhereItCanBeAnswered() throws Exception {
        homeTabShowing("Home appliances (desktop only)");
        tapRow(list, position("Home appliances (desktop only)"));

        assertEquals(app.getString(R.string.label_answer_on_desktop), dialogMessage());
        // Tapping a desktop-only survey must stop at the dialog and start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aProfileQuestionnaireShowsItsPointsAndNoLength() throws Exception {
        homeTabShowing("Your household");
        tapRow(list, position("Your household"));
        SurveyCoverActivity cover = next(SurveyCoverActivity.class);

        assertEquals("10 points each", text(cover, R.id.textViewMoney));
        // A profile questionnaire hides textViewLoi entirely (GONE) and gives its points per
        // answer instead of a total.
        assertEquals(View.GONE, cover.findViewById(R.id.textViewLoi).getVisibility());
        assertEquals(app.getString(R.string.label_important_note_profiling_1), text(cover, R.id.textViewImport1));
    }

    @Test
    public void agreeingToAPartnerBringsItsSurveysIntoTheList() throws Exception {
        homeTabShowing("Join Cint surveys");
        // Before the member agrees, none of the partner's surveys is in the list.
        assertEquals(-1, position("Streaming services"));
        tapRow(list, position("Join Cint surveys"));
        Intent agreement = nextIntent(SurveyActivity.class);
        assertEquals(app.getString(R.string.label_cint_survey_permission_header),
                start(SurveyActivity.class, agreement).getSupportActionBar().getTitle().toString());
        // Posting an empty form to the agreement page records consent on the server, and the list
        // changes only after the refresh that follows.
        page(surveyPage(agreement), "");

        pullToRefresh();
        // Once consent is given, the join entry leaves the list and the partner's surveys replace
        // it.
        assertNotNull(await(() -> position("Streaming services") >= 0 && position("Join Cint surveys") < 0));
        tapRow(list, position("Streaming services"));
        SurveyCoverActivity cover = next(SurveyCoverActivity.class);
        assertEquals(app.getString(R.string.label_important_note_cint_1), text(cover, R.id.textViewImport3));
        // isShown is false if the view or any parent is hidden, so this holds however the fifth
        // note is hidden.
        assertFalse(cover.findViewById(R.id.textViewImport5).isShown());
    }
}
