package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lorlezo.mobile.api.ServiceGenerator;
import com.lorlezo.mobile.api.res.HomeItem;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.standin.legacy.LegacyServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import retrofit2.Response;

/**
 * The legacy app's start, with its stand-in servers listening where its settings point: the
 * launcher of its manifest opens the splash screen, which hands a user who has never signed in on to
 * the intro screen, and a signed-in user on to the main screen with its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private LegacyServers servers;

    /**
     * Robolectric creates no content providers; the SDKs' init providers that the manifest declares
     * start them as on a device. Firebase Sessions' lifecycle service is left unbound: Robolectric would
     * hand its client a binder without a messenger behind it.
     */
    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorlezo.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.lorlezo.mobile.FacebookInitProvider");
        servers = new LegacyServers().start();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static Intent launchIntent(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        return launch;
    }

    /** Runs the main looper (network callbacks arrive there) until the value shows up, for up to 10 s. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(100);
        }
        return null;
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            titles.add(((HomeItem) list.getAdapter().getItem(i)).getItemTitle());
        return titles;
    }

    @Test
    public void launcherHandsNewUserOnToIntro() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context instanceof RentelixApplication);

        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launchIntent(context))) {
            AtomicReference<Intent> next = new AtomicReference<>();
            scenario.onActivity(activity -> {
                assertEquals(SplashActivity.class, activity.getClass());
                // No API token yet: the splash waits 1.4 s and then moves on, without calling the server.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
                next.set(shadowOf(activity).getNextStartedActivity());
            });

            assertNotNull(next.get());
            assertEquals(RentelixIntroActivity.class.getName(), next.get().getComponent().getClassName());
            assertTrue((next.get().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }

    @Test
    public void launcherHandsSignedInUserOnToMainScreenWithFiveTabs() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("preference", Context.MODE_PRIVATE);
        // Sign in through the server with the app's own API client, and keep the token as the app does.
        Map<String, String> login = new HashMap<>();
        login.put("username", "somchai");
        login.put("password", "Sunrise2024");
        Response<RentelixAuthAccessToken> signIn = ServiceGenerator
                .createPanelsiteService(app.getString(R.string.domain_panelsite), StringUtil.getUserAgentName(app))
                .postAuthAccessToken(login).execute();
        assertTrue(signIn.isSuccessful());
        Preference.setLogin(prefs);
        Preference.setPanelsiteApiToken(prefs, signIn.body().getData().getAccessToken(), System.currentTimeMillis());

        Intent main;
        try (ActivityScenario<Activity> splash = ActivityScenario.launch(launchIntent(app))) {
            // The day's first launch asks the server whether a quick poll is open, then moves on.
            main = await(() -> shadowOf(app).getNextStartedActivity());
        }
        assertNotNull(main);
        assertEquals(RentelixMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Boolean.TRUE, Preference.getObj(prefs, "new_quick_poll"));

        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(main)) {
            AtomicReference<Activity> screen = new AtomicReference<>();
            scenario.onActivity(screen::set);
            BottomNavigationView tabs = screen.get().findViewById(R.id.bnv_main);
            ViewPager pages = screen.get().findViewById(R.id.vp_main);
            assertEquals(5, tabs.getMenu().size());
            assertEquals(5, pages.getAdapter().getCount());
            assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
            // The title shows the balance the server keeps for this user.
            TextView title = screen.get().findViewById(R.id.tv_title);
            assertEquals("1,250P", await(() -> title.getText().toString().equals("1,250P") ? "1,250P" : null));
            // The home tab lists the partner SDK's surveys (a signed request to its host) beside the panel's.
            ListView surveys = screen.get().findViewById(R.id.surveyListView);
            assertNotNull(await(() -> titles(surveys).contains("Mobile phone brands") && titles(surveys).contains("Your shopping habits") ? surveys : null));
        }
    }
}
