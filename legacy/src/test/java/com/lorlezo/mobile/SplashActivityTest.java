package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The legacy app's start: the launcher of its manifest opens the splash screen, which hands a user
 * who has never signed in on to the intro screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Robolectric creates no content providers; the SDKs' init providers that the manifest declares
     * start them as on a device.
     */
    @Before
    public void installInitProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorlezo.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.lorlezo.mobile.FacebookInitProvider");
    }

    @Test
    public void launcherHandsNewUserOnToIntro() {
        Context context = ApplicationProvider.getApplicationContext();
        assertTrue(context instanceof RentelixApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);

        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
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
}
