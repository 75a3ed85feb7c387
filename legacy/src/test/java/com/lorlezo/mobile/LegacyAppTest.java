package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;
import com.lorlezo.mobile.api.PanelsiteService;
import com.lorlezo.mobile.api.ServiceGenerator;
import com.lorlezo.mobile.api.res.RentelixAuthAccessToken;
import com.lorlezo.mobile.api.res.RentelixSignup;
import com.lorlezo.mobile.util.Preference;
import com.lorlezo.mobile.util.StringUtil;
import com.lorlezo.standin.legacy.LegacyServers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * What the legacy app's tests share: the app as Android starts it (the SDKs' init providers of its
 * manifest, Firebase Sessions' service left unbound as in SplashActivityTest) with its stand-in
 * servers listening where its settings point, and the steps a user takes through it — starting a
 * screen, following the screen it opens, typing and tapping.
 */
public abstract class LegacyAppTest {

    protected LegacyServers servers;
    protected Application app;

    @Before
    public void startApp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"));
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.lorlezo.mobile.firebaseinitprovider");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.lorlezo.mobile.FacebookInitProvider");
        servers = new LegacyServers().start();
    }

    /** The screens a test opened, closed at its end as Android closes them (their dialogs and timers with them). */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stopServers() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already closed
            }
        }
        opened.clear();
        servers.stop();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    /** The app's own API client. */
    protected PanelsiteService api() {
        return ServiceGenerator.createPanelsiteService(app.getString(R.string.domain_panelsite), StringUtil.getUserAgentName(app));
    }

    /** Signs in through the server and keeps the token as the sign-in screens do; returns it. */
    protected String signIn(String login, String password) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("username", login);
        body.put("password", password);
        Response<RentelixAuthAccessToken> r = api().postAuthAccessToken(body).execute();
        assertTrue(r.isSuccessful());
        String token = r.body().getData().getAccessToken();
        Preference.setLogin(prefs());
        Preference.setPanelsiteApiToken(prefs(), token, System.currentTimeMillis());
        return token;
    }

    /** Asks the server for a sign-up mail to this address, as the sign-up screen does; returns the mailed key. */
    protected String requestSignupMail(String email) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        assertTrue(api().postSignupConfirmationKey(body).execute().isSuccessful());
        return servers.confirmationKey(email);
    }

    /** A new Thai account, signed up by email through the server and kept as the app keeps it; returns its token. */
    protected String signUp(String email, String username, String password) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("confirmation_key", requestSignupMail(email));
        body.put("username", username);
        body.put("password", password);
        body.put("locale", "th_TH");
        Response<RentelixSignup> r = api().postSignup(body).execute();
        assertTrue(r.isSuccessful());
        String token = r.body().getData().getAccessToken();
        Preference.setLogin(prefs());
        Preference.setPanelsiteApiToken(prefs(), token, System.currentTimeMillis());
        return token;
    }

    /** Changes the servers' settings (maintenance_message, min_app_version, terms_version, request_country). */
    protected void serverSettings(String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(app.getString(R.string.domain_panelsite) + "_standin/settings")
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")))
                .build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(r.isSuccessful());
        }
    }

    /** Runs the main looper (network callbacks arrive there) until the value shows up, for up to 10 s. */
    protected static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(ApplicationProvider.getApplicationContext(), screen));
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The next screen the app starts (waiting for it), which must be of this class. */
    protected Intent nextIntent(Class<? extends Activity> screen) {
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next intent the app starts (a screen of its own or another app's), waiting for it. */
    protected Intent nextStarted() {
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("nothing started", next);
        return next;
    }

    /** Follows the app to the next screen it starts, and opens it. */
    protected <A extends Activity> A next(Class<A> screen) {
        return start(screen, nextIntent(screen));
    }

    /** The launcher: the splash screen hands a signed-out user on to the intro, a signed-in one to the main screen. */
    protected <A extends Activity> A launch(Class<A> expected) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(SplashActivity.class, launcher);
        return next(expected);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        idle();
    }

    protected static void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertTrue("not enabled: " + screen.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        idle();
    }

    /** Taps the view that shows this text (or whose child does). */
    protected static void tapText(Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        idle();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v.isClickable() || !(v.getParent() instanceof View) || !((View) v.getParent()).isClickable() ? v : (View) v.getParent();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The message of the dialog showing now (framework or AppCompat), waiting for one to show. */
    protected static String dialogMessage() {
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("no dialog showing", dialog);
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog showing now, waiting for one to show. */
    protected static void pressDialogButton(int which) {
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** Picks an entry of the single-choice dialog showing now and presses OK. */
    protected static void chooseInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a row of a list. */
    protected static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The main screen of a signed-in user, reached from the launcher, with this tab tapped. */
    protected RentelixMainActivity openTab(int tab) {
        RentelixMainActivity main = launch(RentelixMainActivity.class);
        main.findViewById(tab).performClick();
        idle();
        return main;
    }

    /** A web page as the app's web views load it (GET), or a form on it sent (POST). */
    protected static String page(String url, String form) throws IOException {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        if (form != null)
            request.post(okhttp3.RequestBody.create(form, okhttp3.MediaType.get("application/x-www-form-urlencoded")));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    /** The address of the first link on a page whose text contains this, resolved against the page's address. */
    protected static String link(String pageUrl, String html, String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(html);
        while (m.find())
            if (m.group(2).contains(text)) return java.net.URI.create(pageUrl).resolve(m.group(1).replace("&amp;", "&")).toString();
        throw new AssertionError("no link " + text + " on " + html);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
