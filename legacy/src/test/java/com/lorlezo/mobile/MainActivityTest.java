/*
 * Checks the main screen's server-driven state from the launcher: the balance in the title, the
 * red dots the notification poll puts on bottom tabs, token renewal and sign-out, the push token
 * upload, and the toolbar menu. Tests sign in first, launch through the splash screen, then wait
 * with await, because answers arrive through network callbacks on the main looper. The two clocks
 * move separately: advanceClock ages tokens and data on the server, while idleFor runs the app's
 * own timers.
 */
package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorlezo.mobile.api.ServiceGenerator;
import com.lorlezo.mobile.api.res.HomeItem;
import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The main screen (MainActivity, RentelixMainActivity): the point balance and the red dots of the
 * notification poll, the renewal of an old token, the push token, and the toolbar menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LegacyAppTest {

    /**
     * A count above 2 children on the tab view is taken as a red dot showing.
     */
    private static boolean redDot(MainActivity main, int tab) {
        return ((ViewGroup) main.findViewById(tab)).getChildCount() > 2;
    }

    @Test
    public void showsTheBalanceAndSendsThePushToken() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = launch(RentelixMainActivity.class);

        assertNotNull(await(() -> "1,250P".equals(text(main, R.id.tv_title))));
        // The upload counts as done once the app stores true under is_send_push_token_to_server.
        assertNotNull(await(() -> Boolean.TRUE.equals(Preference.getObj(prefs(), "is_send_push_token_to_server"))));
        assertEquals(PlayServicesStandIns.PUSH_TOKEN, Preference.getPushToken(prefs()));
        assertEquals("FCM", Preference.getPushTokenType(prefs()));
    }

    @Test
    public void newEventsAndPointsShowRedDotsUntilTheTabIsOpened() throws Exception {
        String token = signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = launch(RentelixMainActivity.class);
        // The event tab's dot appears once the first poll answer has arrived.
        assertNotNull(await(() -> redDot(main, R.id.navigation_event)));
        // The start polls twice (token check and resume); both answers are in before the tab opens.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ServiceGenerator.getPanelsiteRetrofit().callFactory()).dispatcher();
        // Waiting until the shared OkHttp dispatcher has no running calls keeps a late poll answer
        // from bringing the event dot back after the tap.
        assertNotNull(await(() -> calls.runningCallsCount() == 0));
        idle();
        // No points have changed yet, so the history tab has no dot.
        assertFalse(redDot(main, R.id.navigation_history));
        tap(main, R.id.navigation_event);
        // Opening a tab clears its dot.
        assertFalse(redDot(main, R.id.navigation_event));

        // Meanwhile the user finishes a panel survey in the browser.
        servers.advanceClock(Duration.ofMinutes(1));
        // The survey's address is picked from the list by its title, so the test depends on the
        // server keeping that title.
        String survey = null;
        for (HomeItem item : api().getSurveyList(token).execute().body().getData().getResearch())
            if ("Your shopping habits".equals(item.getItemTitle())) survey = item.getUrl();
        // Posting the form completes the survey on the server, which credits the account: 1,250P
        // becoming 1,290P below is a credit of 40 points.
        page(survey, "a=1");

        // The next poll, a minute later, finds the new points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Running the looper for 60 s fires the app's poll timer, and the new points show as a
        // history dot and in the title.
        assertNotNull(await(() -> redDot(main, R.id.navigation_history)));
        assertNotNull(await(() -> "1,290P".equals(text(main, R.id.tv_title))));

        // Tapping the balance jumps to the history tab, page 3 of the pager, which also clears its
        // dot.
        tap(main, R.id.tv_title);
        assertEquals(R.id.navigation_history, ((BottomNavigationView) main.findViewById(R.id.bnv_main)).getSelectedItemId());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        assertFalse(redDot(main, R.id.navigation_history));
    }

    @Test
    public void aMonthOldTokenIsRenewedOnStart() throws Exception {
        String old = signIn("somchai", "Sunrise2024");
        // Backdating the token's saved time by 31 days makes the app treat it as old enough to
        // renew on start.
        Preference.setPanelsiteApiToken(prefs(), old, System.currentTimeMillis() - Duration.ofDays(31).toMillis());
        RentelixMainActivity main = launch(RentelixMainActivity.class);

        // await ends once a new token has replaced the old one in preferences.
        assertNotNull(await(() -> !old.equals(Preference.getPanelsiteApiToken(prefs()))));
        assertNotNull(await(() -> "1,250P".equals(text(main, R.id.tv_title))));
        // A 403 for the old token shows the server no longer accepts it after the renewal.
        assertEquals(403, api().getUser(old).execute().code());
    }

    @Test
    public void aTokenTheServerNoLongerHonoursSignsTheUserOut() throws Exception {
        String old = signIn("somchai", "Sunrise2024");
        Preference.setPanelsiteApiToken(prefs(), old, System.currentTimeMillis() - Duration.ofDays(31).toMillis());
        // With the server 61 days ahead, the old token can no longer be renewed, so the app signs
        // the user out to the intro.
        servers.advanceClock(Duration.ofDays(61));
        launch(RentelixMainActivity.class);

        Intent intro = nextIntent(RentelixIntroActivity.class);
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preference.isLogin(prefs()));
    }

    @Test
    public void theMenuOpensSupportAndSettings() throws Exception {
        signIn("somchai", "Sunrise2024");
        RentelixMainActivity main = launch(RentelixMainActivity.class);

        // clickMenuItem calls the screen's menu handler directly, without opening the menu.
        shadowOf(main).clickMenuItem(R.id.action_support);
        Intent support = nextIntent(StaticWebViewActivity.class);
        // The support address is the panelsite domain followed by support, and the screen it opens
        // takes Support as its title.
        assertEquals(app.getString(R.string.domain_panelsite) + "support", support.getStringExtra("key_url"));
        assertEquals("Support", start(StaticWebViewActivity.class, support).getSupportActionBar().getTitle().toString());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Only checks that the settings screen is started, without opening it.
        nextIntent(SettingActivity.class);
    }
}
