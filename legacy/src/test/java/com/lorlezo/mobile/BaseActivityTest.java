/*
 * Drives each screen's server-driven checks from the main screen: a test signs in, changes the
 * test server's settings through serverSettings, launches through the splash screen, then waits
 * for the dialog, toast or next intent the app answers with. mainWithNewTerms is the shared setup
 * for the three terms cases. It must run before pressDialogButton, which acts on whatever dialog
 * ShadowDialog last reported as showing.
 */
package com.lorlezo.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lorlezo.mobile.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * What the server can ask of every screen (BaseActivity.handleApiError): accepting updated terms
 * (UserAgreementFragment), a forced upgrade and maintenance.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends LegacyAppTest {

    /** The terms dialog over the main screen, once the server has new terms the user has not accepted. */
    private RentelixMainActivity mainWithNewTerms() throws Exception {
        signIn("somchai", "Sunrise2024");
        // The settings change comes before launch, so the check the screen runs on start already
        // sees terms the account has not accepted.
        serverSettings("{\"terms_version\":\"4\"}");
        RentelixMainActivity main = launch(RentelixMainActivity.class);
        // await polls until some dialog is showing; the textViewTermOfUse lookup below is what
        // tells the terms dialog apart from any other dialog.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(dialog.findViewById(R.id.textViewTermOfUse));
        return main;
    }

    @Test
    public void acceptingUpdatedTermsReloadsTheMainScreen() throws Exception {
        RentelixMainActivity main = mainWithNewTerms();
        // The balance, which ends in P, must not be shown yet, so seeing 1,250P later proves that
        // accepting reloaded the screen.
        assertFalse(text(main, R.id.tv_title).endsWith("P"));

        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertNotNull(await(() -> "1,250P".equals(text(main, R.id.tv_title))));
        // The token kept in preferences is still accepted by the server after agreeing.
        assertTrue(api().getUser(Preference.getPanelsiteApiToken(prefs())).execute().isSuccessful());
    }

    @Test
    public void declinedTermsLeaveTheMainScreenForTheIntro() throws Exception {
        mainWithNewTerms();
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        nextIntent(RentelixIntroActivity.class);
    }

    @Test
    public void anExpiredSignInWhileAgreeingSignsTheUserOut() throws Exception {
        mainWithNewTerms();
        // Moving the server clock 61 days ahead makes the server treat the stored sign-in as
        // expired, so the agreement sent by the positive button is refused.
        servers.advanceClock(Duration.ofDays(61));
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);

        Intent intro = nextIntent(RentelixIntroActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK makes the intro replace the whole task, so Back cannot return
        // to the signed-in main screen.
        assertTrue((intro.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Preference.isLogin(prefs()));
    }

    @Test
    public void anOutdatedAppIsSentToTheStore() throws Exception {
        signIn("somchai", "Sunrise2024");
        // A minimum version of 9.0 makes the app's own version count as outdated, which brings up
        // the upgrade dialog checked below.
        serverSettings("{\"min_app_version\":\"9.0\"}");
        launch(RentelixMainActivity.class);

        Dialog dialog = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals(app.getString(R.string.label_update_text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button fires an ACTION_VIEW intent for the store page of the app's package;
        // nextIntentData checks the action and returns the data URI.
        assertEquals("market://details?id=com.lorlezo.rentelix", nextIntentData());
    }

    @Test
    public void maintenanceShowsTheServersMessage() throws Exception {
        signIn("somchai", "Sunrise2024");
        serverSettings("{\"maintenance_message\":\"We are back at 14:00.\"}");
        launch(RentelixMainActivity.class);

        // Maintenance is reported as a toast carrying the server's text unchanged, not as a
        // dialog.
        assertNotNull(await(() -> "We are back at 14:00.".equals(ShadowToast.getTextOfLatestToast())));
    }

    private String nextIntentData() {
        // getNextStartedActivity removes the intent it returns, so each started intent can be read
        // only once; await retries because the click's handler may run on a later looper pass.
        Intent next = await(() -> org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }
}
