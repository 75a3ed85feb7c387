/*
 * Builds FCM messages by hand, passes them to MyFirebaseMessagingService and checks the
 * notification it posts, the intent behind a tap, the path through the launcher when the app is
 * closed, and where a new FCM token is stored and sent. Messages carry a type and an id in their
 * data: type q with an id makes the tap open that quick poll's answer page, type e opens the main
 * screen, and a message without a notification part shows nothing. serverTokens reads the server's
 * token list by posting a probe token, so each call also stores one more token on the server.
 */
package com.lorlezo.mobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.lorlezo.mobile.DynamicWebViewActivity;
import com.lorlezo.mobile.LegacyAppTest;
import com.lorlezo.mobile.R;
import com.lorlezo.mobile.RentelixMainActivity;
import com.lorlezo.mobile.SplashActivity;
import com.lorlezo.mobile.api.res.RentelixUserPushNotificationToken;
import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Push messages (MyFirebaseMessagingService): a push received and shown, its quick-poll link
 * opened, a push tapped while the app is closed, and the FCM token refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends LegacyAppTest {

    /** A push as FCM delivers it: a notification part (title and body) and the data type and id. */
    private static RemoteMessage push(boolean notification, String type, String id) {
        // RemoteMessage is built straight from a bundle in the form FCM delivers; the gcm.n keys
        // make up the notification part and are left out for a data-only message.
        Bundle b = new Bundle();
        b.putString("from", "000000000000");
        if (notification) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", "A new quick poll");
            b.putString("gcm.n.body", "How do you usually get to work?");
        }
        b.putString("type", type);
        b.putString("id", id);
        return new RemoteMessage(b);
    }

    /** FCM hands a message to the service on a worker thread. */
    private static void receive(RemoteMessage message) throws InterruptedException {
        // A fresh service instance is created for each message, so no state carries over from an
        // earlier receive.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // onMessageReceived runs on its own thread, as FCM calls it off the main thread. join
        // waits for it to finish, and idle() then lets anything it posted run before the
        // notification manager is read.
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        worker.start();
        worker.join();
        idle();
    }

    private List<Notification> shown() {
        // Read through the shadow NotificationManager, which records every notification posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The tokens the server keeps for the signed-in member (asked by posting one more). */
    private List<String> serverTokens() throws Exception {
        // The reply to posting a token lists the member's stored tokens, so posting a dummy token
        // is how the list is read.
        Map<String, String> probe = new HashMap<>();
        probe.put("token", "probe");
        probe.put("token_type", "FCM");
        List<String> tokens = new ArrayList<>();
        for (RentelixUserPushNotificationToken.NotificationInfo t : api().postUserPushNotificationToken(
                Preference.getPanelsiteApiToken(prefs()), probe).execute().body().getData())
            tokens.add(t.getToken());
        return tokens;
    }

    @Test
    public void aQuickPollPushIsShownAndOpensThePoll() throws Exception {
        signIn("somchai", "Sunrise2024");
        receive(push(true, "q", "12"));

        // One message must give exactly one notification.
        assertEquals(1, shown().size());
        Notification notification = shown().get(0);
        assertEquals("A new quick poll", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent of the notification's PendingIntent shows where a tap would go without
        // sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DynamicWebViewActivity.class.getName(), tap.getComponent().getClassName());
        String url = tap.getStringExtra("key_url");
        // Type q with id 12 builds the answer page of poll 12 on the domain_panelsite host, with a
        // key.
        assertTrue(url, url.startsWith(app.getString(R.string.domain_panelsite) + "th/quickpoll/q/12/answer?key="));

        DynamicWebViewActivity poll = start(DynamicWebViewActivity.class, tap);
        WebView view = poll.findViewById(R.id.webView);
        assertEquals(url, await(() -> shadowOf(view).getLastLoadedUrl()));
        assertTrue(page(url, null).contains("How do you usually get to work?"));
    }

    @Test
    public void anyOtherPushOpensTheMainScreen() throws Exception {
        signIn("somchai", "Sunrise2024");
        // Type e is not q, so the tap must lead to the main screen rather than a poll.
        receive(push(true, "e", "7"));

        Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(RentelixMainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() throws Exception {
        signIn("somchai", "Sunrise2024");
        // Without the notification part nothing is shown, even though type and id are the same as
        // in the first test.
        receive(push(false, "q", "12"));

        assertTrue(shown().isEmpty());
    }

    @Test
    public void aPushTappedWhileTheAppIsClosedOpensThePollThroughTheLauncher() throws Exception {
        signIn("somchai", "Sunrise2024");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("type", "q").putExtra("id", "12");
        // The launcher intent carries type and id as extras, and SplashActivity must pass them to
        // the main screen inside the push_data bundle.
        start(SplashActivity.class, launcher);
        Intent main = nextIntent(RentelixMainActivity.class);
        assertEquals("q", main.getBundleExtra("push_data").getString("type"));

        start(RentelixMainActivity.class, main);
        // The main screen, started with that bundle, then opens the answer page of poll 12.
        Intent poll = nextIntent(DynamicWebViewActivity.class);
        assertTrue(poll.getStringExtra("key_url").contains("/quickpoll/q/12/answer?key="));
    }

    @Test
    public void aRefreshedTokenIsKeptAndSentToTheServer() throws Exception {
        signIn("somchai", "Sunrise2024");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-registration-token-2");

        // The new token is kept in preferences as soon as onNewToken returns.
        assertEquals("fcm-registration-token-2", Preference.getPushToken(prefs()));
        // The token reaches the server later, so the list is polled; serverTokens throws checked
        // exceptions, which the lambda cannot throw, so they are wrapped.
        assertNotNull(await(() -> {
            try {
                return serverTokens().contains("fcm-registration-token-2");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    @Test
    public void aTokenRefreshedWhileSignedOutIsSentOnceSignedIn() throws Exception {
        // With no one signed in the token can only be kept locally.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-registration-token-3");
        assertEquals("fcm-registration-token-3", Preference.getPushToken(prefs()));

        signIn("somchai", "Sunrise2024");
        launch(RentelixMainActivity.class);
        // Launching the main screen after sign-in sends the kept token, and the
        // is_send_push_token_to_server flag becomes TRUE once that has happened.
        assertNotNull(await(() -> Boolean.TRUE.equals(Preference.getObj(prefs(), "is_send_push_token_to_server"))));
        assertTrue(serverTokens().contains("fcm-registration-token-3"));
    }
}
