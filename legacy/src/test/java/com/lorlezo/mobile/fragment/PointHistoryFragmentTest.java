/*
 * Signs in, opens the history tab and checks the rows of the point history list, then changes the
 * server's points and drives a refresh. Each test waits until the adapter holds the expected
 * number of entries before reading any row, because the list is only filled after the tab opens.
 * Rows are bound through the adapter rather than read from the screen, so any position can be
 * checked whether or not it is laid out.
 */
package com.lorlezo.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history tab (PointHistoryFragment): the point entries, newest first, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class PointHistoryFragmentTest extends LegacyAppTest {

    /**
     * Asks the adapter for a newly bound row with no view to recycle, so the result does not
     * depend on which rows are currently on screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * The view under id must be a TextView; any other view type fails here with a
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHistoryTabListsEntriesNewestFirstGainsGreenAndSpendingRed() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = openTab(R.id.navigation_history);
        ListView list = main.findViewById(R.id.pointHistoryListView);
        // Seven entries are expected for this account; reading rows before that count is reached
        // could bind rows from a list that is still empty or partial.
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7));

        View newest = row(list, 0);
        assertEquals("Event: Songkran bonus", text(newest, R.id.textViewTitle));
        // The newest entry gained 625 points and brought the running total to 1,250, which is the
        // balance the other tests of this account start from.
        assertEquals("625", text(newest, R.id.textViewMoney));
        assertEquals("1,250", text(newest, R.id.textViewTotalPoint));
        // Both sides are resolved colour ints, so the check compares the colour actually drawn,
        // not a resource id.
        assertEquals(ContextCompat.getColor(app, R.color.colorFontGreen), ((TextView) newest.findViewById(R.id.textViewMoney)).getCurrentTextColor());
        View exchange = row(list, 1);
        assertEquals("Exchange: TrueMoney 50 THB", text(exchange, R.id.textViewTitle));
        // Spending is shown with a minus sign and in red, unlike the green gain above it.
        assertEquals("-550", text(exchange, R.id.textViewMoney));
        assertEquals(ContextCompat.getColor(app, R.color.colorFontRed), ((TextView) exchange.findViewById(R.id.textViewMoney)).getCurrentTextColor());
    }

    @Test
    public void pullingDownReplacesTheListWithTheServersNewOne() throws Exception {
        String token = signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = openTab(R.id.navigation_history);
        ListView list = main.findViewById(R.id.pointHistoryListView);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7));
        // Meanwhile a quick poll is answered on its page.
        String poll = api().getQuickpollUrl(Preference.getPanelsiteApiToken(prefs()), "q", "12").execute().body().getData().getQuickpollUrl();
        // Answering with choice=0 changes the server's history before the app refreshes.
        page(poll, "choice=0");

        ((PointHistoryFragment) ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter()).getItem(3)).onRefresh();
        // onRefresh is called directly on the fragment at pager position 3 in place of the pull
        // gesture. The poll adds an eighth entry at the top, and the total rises from 1,250 to
        // 1,255, so the poll gave 5 points.
        assertNotNull(await(() -> list.getAdapter().getCount() == 8));
        assertEquals("Quick poll q12", text(row(list, 0), R.id.textViewTitle));
        assertEquals("1,255", text(row(list, 0), R.id.textViewTotalPoint));
    }
}
