/*
 * Signs in from the intro screen by name and password, by Google and by Facebook, and checks where
 * the app goes next. Each test opens the screen, types and taps through the LegacyAppTest helpers,
 * then reads the next started intent and the stored preferences. For the two social routes,
 * SignInStandIns hands the intro the result the provider's own screen would return. The pause
 * before each intro tap is needed because of the intro's one-second tap guard.
 */
package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in from the intro screen: with a user name or email and a password (RentelixLoginActivity
 * on LoginActivity), with Google and with Facebook (IntroActivity; their sign-in screens answered by
 * SignInStandIns).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends LegacyAppTest {

    /**
     * key_sign_type records which route signed the user in; CLEAR_TASK makes the main screen
     * replace the intro and sign-in screens in the task.
     */
    private static void assertSignedInTo(Intent main, String signType) {
        assertEquals(signType, main.getStringExtra("key_sign_type"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The intro ignores a tap within a second of the one before; a user takes longer than a test. */
    private static void pause() throws InterruptedException {
        Thread.sleep(1000);
    }

    @Test
    public void signsInWithUserNameAndPassword() {
        RentelixIntroActivity intro = launch(RentelixIntroActivity.class);
        tap(intro, R.id.tv_login);
        // next follows the intent the tap fired and opens it, so login is the screen the intro
        // really started.
        RentelixLoginActivity login = next(RentelixLoginActivity.class);

        type(login, R.id.editTextUsername, "somchai");
        type(login, R.id.editTextPassword, "Sunrise2024");
        tap(login, R.id.buttonProceed);

        assertSignedInTo(nextIntent(RentelixMainActivity.class), "login_type_email");
        assertTrue(Preference.isLogin(prefs()));
        assertFalse(Preference.getPanelsiteApiToken(prefs()).isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndLetsTheUserRetry() {
        RentelixLoginActivity login = start(RentelixLoginActivity.class);
        // The proceed button starts disabled; tap() asserts that a view is enabled before clicking
        // it, so the typing below must enable it.
        assertFalse(login.findViewById(R.id.buttonProceed).isEnabled());
        type(login, R.id.editTextUsername, "somchai@example.com");
        // The password differs in case from the one the other tests use, so the server rejects it
        // with its own message.
        type(login, R.id.editTextPassword, "sunrise2024");
        tap(login, R.id.buttonProceed);

        assertEquals("The user name or password is incorrect.", dialogMessage());
        assertFalse(Preference.isLogin(prefs()));
        // Null means no screen was started: the user stays on the sign-in screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The button is enabled again after the failed request, so the user can retry.
        assertTrue(login.findViewById(R.id.buttonProceed).isEnabled());
    }

    @Test
    public void signsInWithGoogle() throws Exception {
        RentelixIntroActivity intro = launch(RentelixIntroActivity.class);
        pause();
        tap(intro, R.id.rl_google_login);
        // answerGoogle returns a sign-in result for this account id and email to the intro, as the
        // provider's screen would.
        SignInStandIns.answerGoogle(intro, "google-somchai", "somchai@example.com");

        assertSignedInTo(nextIntent(RentelixMainActivity.class), "login_type_google");
    }

    @Test
    public void cancelledGoogleSignInShowsAnErrorAndStaysOnTheIntro() throws Exception {
        RentelixIntroActivity intro = start(RentelixIntroActivity.class);
        pause();
        tap(intro, R.id.rl_google_login);
        // cancelGoogle returns a cancelled result; the extra idle gives the intro's handler time
        // to show its toast.
        SignInStandIns.cancelGoogle(intro);
        idle();

        // endsWith lets the toast put other text before the generic error message.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(intro.getString(R.string.label_error_message)));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(Preference.isLogin(prefs()));
    }

    @Test
    public void signsInWithFacebook() throws Exception {
        RentelixIntroActivity intro = launch(RentelixIntroActivity.class);
        pause();
        // The Facebook button is found by its label; tapText climbs to the clickable parent when
        // the label itself is not clickable.
        tapText(intro, intro.getString(R.string.label_fb_login));
        SignInStandIns.answerFacebook(intro, "EAAB-dewi");

        assertSignedInTo(nextIntent(RentelixMainActivity.class), "login_type_facebook");
    }
}
